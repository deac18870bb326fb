package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.LayoutRelative;
import cn.ralrotra.client3475370.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * Loads a shop list in the background and then either opens it in
 * a new activity or shows it in the given container.
 */
public final class ShopSearchTask extends AsyncTask {

    private ShopListResult shopList;          // the list of available shops.
    private Intent intent;
    private ArrayList districts = new ArrayList();
    private ActionItem actionItem;
    private Context context;
    /**
     * mode 0 starts an activity, 1 starts one for result, and negative shows the list in the
     * container.
     */
    private int mode;                         // 0 = start activity, 1 = start for result, negative = show in container
    private LayoutRelative container;
    private RelativeLayout.LayoutParams params;
    private int categoryId;
    private LoadingDialog progressDialog;

    @Override
    protected Object doInBackground(Object[] params) {
        // Returns null when offline (reported there) or on failure, which onPostExecute reports as an error.
        return queryShops();
    }

    @Override
    protected void onPostExecute(Object result) {

        ShopListResult shops = (ShopListResult) result;

        if (shops != null) {

            // if we got results...
            if (shops.status.success) {

                // Modes other than 0 and 1 that are not negative build the intent but start
                // nothing.
                if (mode >= 0) {

                    // create new intent for result handler and attach some extra parameters.
                    intent = new Intent(context, BaseActivity.class);
                    // The shop list and districts travel as extras, so they must be serializable
                    // or parcelable.
                    intent.putExtra("ShopList", shops);
                    intent.putExtra("DistrictList", districts);
                    intent.putExtra("ActionItem", actionItem);
                    // actionItem must be non-null here, or reading its fields throws.
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);

                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // negative mode: show the list inside the container.
                    WeShopAroundView aroundView = new WeShopAroundView(context);
                    aroundView.setLayoutParams(params);
                    // Negative mode needs container and params from the constructor; context must
                    // be a BaseActivity.
                    aroundView.bind((BaseActivity) context, districts, actionItem, shops);
                    container.addView(aroundView);
                }
            } else {
                // error when computing shop list
                 ActionLauncher.showError((Activity)context, shops.status.message, shops.status);
            }
        } else if (AppUtils.isNetworkAvailable(context)) {
             // Offline, queryShops has already said so; the load failure is shown otherwise.
             ActionLauncher.showError((Activity)context, context.getString(R.string.load_failed), /* result: */ null);
        }

        // The dialog is dismissed on every outcome, after results are shown.
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

    public ShopSearchTask(Context context, ActionItem actionItem, int mode, ArrayList districts, int categoryId, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
        this.actionItem = actionItem;
        this.context = context;
        this.mode = mode;
        this.container = container;
        this.params = params;
        this.districts = districts;
        this.categoryId = categoryId;

        // The dialog is shown at construction, before execute, so it covers the whole task.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    /**
     * Query the server and download the actual list of shops.
     * @return the shop list, or null if it could not be loaded
     */
    private ShopListResult queryShops() {
        try {
            if (AppUtils.isNetworkAvailable(context)) {

                // filter shop list by the first district, if any.
                if (districts.size() > 0) {
                    shopList = ApiClient.searchShops(context, ((DistrictItem) districts.get(0)).id, "", categoryId, 10);
                } else {
                    shopList = ApiClient.searchShops(context, 0, "", categoryId, 10);
                }

            } else {
                // Runs on the background thread, yet shows an error through the activity.
                ActionLauncher.showError((Activity)context, context.getString(R.string.net_unavailable), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // if something fails, dismiss the progress dialog box.
            progressDialog.dismiss();
        }

        // Stays null unless a search succeeded, which onPostExecute treats as failure.
        return shopList;
    }
}
