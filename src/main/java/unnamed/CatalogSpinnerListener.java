/*
 * Reloads the options of a dependent form field whenever a choice is made in its parent spinner.
 * The selection starts a background thread that builds a Catalog request URL from the view's
 * action item and the chosen parent value, then fetches it. Back on the view's handler, it either
 * shows an error toast or rebuilds the child spinner's options and adapter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.ActionView;

import java.net.URLEncoder;
import java.util.ArrayList;

public final class CatalogSpinnerListener
    implements AdapterView.OnItemSelectedListener
{
final ActionView view;
private FormField formField;
private FormField parentField;

public CatalogSpinnerListener(ActionView actionView, FormField formField, FormField parentField)
{
  view = actionView;
  this.formField = formField;
  this.parentField = parentField;
}

@Override
public final void onItemSelected(AdapterView parent, View view, final int position, long id) {
  // The catalog is asked on a thread of its own; its options are shown from the view's handler.
  new Thread(new Runnable() {
    public final void run() {
      loadOptions(position);
    }
  }).start();
}

/**
 * Runs off the UI thread, so every change to views is posted to the view's handler rather than
 * done here.
 */
private void loadOptions(int position) {
  try {
    BaseActivity context = ActionView.getBaseActivity(this.view);
    int zid = ActionView.getActionItem(this.view).zid;
    int actionId = ActionView.getActionItem(this.view).actionId;
    String catalogId = this.formField.definition.catalogId;
    // value of the option chosen in the parent field
    String cataValue = ((OptionItem) parentField.options.get(position)).value;
    String sourceId = ActionView.getActionItem(this.view).sourceId;
    String actionParam = ActionView.getActionItem(this.view).actionParam;
    ActionItem item = ActionView.getActionItem(this.view);
    // The base URL carries the action, ZID and catalog ids plus the common parameters; the
    // optional values below are appended only when non-null, with SourceID and CataValue
    // URL-encoded and actionParam appended as it is.
    String url = ApiConfig.getServerUrl(context, item.host) + "/action/Catalog."
          + ApiConfig.pageExtension + "?ActionID=" + actionId + "&ZID=" + zid
          + "&CataLogID=" + catalogId
          + ApiConfig.getCommonParams(context);
    if (sourceId != null) {
      url += "&SourceID=" + URLEncoder.encode(sourceId);
    }
    if (cataValue != null) {
      url += "&CataValue=" + URLEncoder.encode(cataValue);
    }
    if (actionParam != null) {
      url += actionParam;
    }

    ListResponse response = new ListResponse(HttpClient.request(context, url,
          item.cacheTime, item.cacheTime >= 0, false));

    if (!response.status.success) {
      this.view.handler.post(new ShowToastRunnable(this, response.status.message));
    } else if (this.formField.view instanceof Spinner) {
      this.view.handler.post(new Runnable() {
        public final void run() {
          Spinner actionFormField = (Spinner) formField.view;
          int optionSize = response.items.size();
          ArrayList actionFormFieldOptions = formField.options;
          // The option list is replaced in place and filled in the same order as the adapter's
          // names, so spinner position i always matches options entry i; a listener that uses this
          // field as its parent reads options by that position.
          actionFormFieldOptions.clear();
          ArrayList optionNames = new ArrayList();

          for (int i = 0; i < optionSize; i++) {
            actionFormFieldOptions.add(response.items.get(i));
            optionNames.add(response.items.get(i).name);
          }
          ArrayAdapter adapter = new ArrayAdapter(ActionView.getBaseActivity(view),
              R.layout.spinner_item, (String[]) optionNames.toArray(new String[0]));
          adapter.setDropDownViewResource(R.layout.spinner_item);
          actionFormField.setAdapter(adapter);
        }
      });
    }
  } catch (Exception ex) {
    // Any exception, from the request or from reading the parent option, is shown as a toast
    // through the handler.
    this.view.handler.post(new ShowErrorRunnable(this, ex));
  }
}

@Override
public final void onNothingSelected(AdapterView adapterView) {
}
}
