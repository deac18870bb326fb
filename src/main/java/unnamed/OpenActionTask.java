/*
 * Loads an action's form data in the background behind a loading dialog, then opens it. The dialog
 * appears as soon as the task is built, and doInBackground fetches a ShareResult through
 * ApiClient.loadForm. onPostExecute then chooses by mode: 0 starts BaseActivity, 1 starts it for a
 * result, and a negative mode binds a new ActionView into the given layout. Errors go to
 * ActionLauncher.showError, and the dialog is dismissed at the end of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.LayoutRelative;
import cn.ralrotra.client3475370.view.ActionView;

public final class OpenActionTask extends AsyncTask {
  private Context context;
  private ActionItem actionItem;
  private String extraParam;
  private int mode;
  private InnerItem innerItem;
  private LayoutRelative layout;
  private RelativeLayout.LayoutParams layoutParams;
  private LoadingDialog loadingDialog;
  private int shareType;
  private Intent intent;
  private ShareResult result;

  public OpenActionTask(Context context, ActionItem actionItem, String extras, int type, int mode, InnerItem innerItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
    this.context = context;
    this.actionItem = actionItem;
    this.extraParam = extras;
    this.mode = mode;
    this.innerItem = innerItem;
    this.layout = layoutRelative;
    this.layoutParams = layoutParams;
    this.shareType = type;
    // The dialog is shown from the constructor, so the task has to be built on the UI thread.
    this.loadingDialog = LoadingDialog.create(context);
    this.loadingDialog.show();
  }

  private ShareResult fetchResult() {
    try {
      // The extra parameter is appended to the action's own parameter string; a failure is printed
      // and leaves result null for a fresh task.
      this.result = ApiClient.loadForm(this.context, this.actionItem.zid, this.actionItem.actionId,
          this.actionItem.sourceId, this.actionItem.actionParam + this.extraParam, this.actionItem,
          false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return this.result;
  }

  protected final Object doInBackground(Object[] args) {
    return fetchResult();
  }

  protected final void onPostExecute(Object o) {
    // A null result shows the generic load_failed text, while a result whose status is not
    // successful shows the server's message.
    if (this.result != null) {
      if (this.result.status.success) {
              if (mode >= 0) {
              this.intent = new Intent(this.context, BaseActivity.class);
                this.intent.putExtra("ApiFormShowList", this.result);
                this.intent.putExtra("ActionItem", this.actionItem);
                this.intent.putExtra("ZID", this.actionItem.zid);
                this.intent.putExtra("ActionID", this.actionItem.actionId);
                this.intent.putExtra("SourceID", this.actionItem.sourceId);
                this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                this.intent.putExtra("InnerItem", this.innerItem);
                this.intent.putExtra("ShareType", shareType);

                // Without keepHistory Intent.FLAG_ACTIVITY_NO_HISTORY keeps the new activity out of
                // the back stack.
                if (!(this.actionItem.keepHistory)) {
                  this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
                // Mode 1 needs the context to be an Activity and uses request code 60234.
                if (mode == 0) {
                  this.context.startActivity(this.intent);
                } else if (mode == 1) {
                  ((Activity)this.context).startActivityForResult(this.intent, 60234);
                }
              } else {
                // Negative modes embed the form in place: the ActionView takes the given layout
                // params and is bound with the context cast to BaseActivity, so the context must
                // be one.
                ActionView actionView = new ActionView(this.context);
                actionView.setLayoutParams(this.layoutParams);
                actionView.bind((BaseActivity)this.context, this.actionItem, this.result, 0);
                this.layout.addView(actionView);
              }
            } else {
              ActionLauncher.showError((Activity)this.context, this.result.status.message, this.result.status);
            }
    }
    else {
      ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.load_failed), null);
    }

    this.loadingDialog.dismiss();

    super.onPostExecute(o);
  }
}
