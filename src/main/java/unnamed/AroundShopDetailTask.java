/*
 * Loads one shop location's detail from the server off the UI thread, then either opens it in a
 * new BaseActivity or adds a detail view to a given layout. The constructor shows a loading
 * dialog, and doInBackground runs loadDetail. onPostExecute then uses the result and the
 * launchMode given at construction to pick the outcome, and dismisses the dialog. A negative
 * launchMode embeds a WeShopAroundDetailView in layoutRelative with layoutParams; a launchMode of
 * 0 or more builds an intent for BaseActivity instead.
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
import cn.ralrotra.client3475370.view.WeShopAroundDetailView;

public final class AroundShopDetailTask extends AsyncTask {
    private InnerItem innerItem;
    /**
     * Set only when a request completes. It stays null when the network is down or the request
     * throws, and onPostExecute reports that as a load failure.
     */
    private AroundShopDetailResult aroundShopDetailModel;
    private ActionItem actionItem;
    private LoadingDialog loadingDialog;
    private Intent intent;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Read in onPostExecute: below 0 embeds the view, 0 calls startActivity, 1 calls
     * startActivityForResult.
     */
    private int launchMode;
    private Context context;
    private int locationId;
    private LayoutRelative layoutRelative;

    /**
     * Runs on the worker thread; whatever loadDetail returns, null included, is handed to
     * onPostExecute.
     */
    @Override
    protected final Object doInBackground(Object[] params) {
        return loadDetail();
    }

    public AroundShopDetailTask(Context context, ActionItem actionItem, int launchMode, int locationId, InnerItem actionInnerItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
        this.actionItem = actionItem;
        this.context = context;
        this.launchMode = launchMode;
        this.innerItem = actionInnerItem;
        this.layoutRelative = layoutRelative;
        this.layoutParams = layoutParams;
        this.locationId = locationId;
        // The dialog is shown while the task is being built, so construction happens on the UI
        // thread; it stays up until onPostExecute or the catch block in loadDetail dismisses it.
        this.loadingDialog = LoadingDialog.create(context);
        this.loadingDialog.show();
    }

    private AroundShopDetailResult loadDetail() {
        try {
            if (AppUtils.isNetworkAvailable(this.context)) {
                // For locationId 42 the query begins "?locId=42", with the common parameters
                // appended right after it.
                String url = ApiConfig.getServerUrl(context, "") + "/weshop/shoploc/wslocdetails." + ApiConfig.pageExtension + "?locId=" + locationId + ApiConfig.getCommonParams(context);
                this.aroundShopDetailModel = new AroundShopDetailResult(HttpClient.request(context, url, 0, true, false));
            } else {
                // No request is made here, so the method returns null and onPostExecute also shows
                // the load_failed error.
                ActionLauncher.showError((Activity) this.context, this.context.getString(R.string.net_unavailable), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.loadingDialog.dismiss();
        }
        return this.aroundShopDetailModel;
    }

    @Override
    protected final void onPostExecute(Object value) {
        AroundShopDetailResult result = (AroundShopDetailResult) value;
        // A parsed response without a shopDetail counts as a failure, just like no response at
        // all.
        if (result == null || result.shopDetail == null) {
            ActionLauncher.showError((Activity) this.context, this.context.getString(R.string.load_failed), null);
        } else if (this.launchMode >= 0) {
            ApiClient.log("AppDebug", "ActionHandle  shopDetail...." + this.actionItem.type);
            ApiClient.log("AppDebug", "ActionHandle  shopDetail...." + result);
            this.intent = new Intent(this.context, BaseActivity.class);
            // The intent carries the shop detail, the whole ActionItem and several of its fields
            // as separate extras, plus the InnerItem, for the receiving activity to read.
            this.intent.putExtra("AroundShopDetail", result.shopDetail);
            this.intent.putExtra("ActionItem", this.actionItem);
            this.intent.putExtra("ZID", this.actionItem.zid);
            this.intent.putExtra("ActionID", this.actionItem.actionId);
            this.intent.putExtra("SourceID", this.actionItem.sourceId);
            this.intent.putExtra("ActionParam", this.actionItem.actionParam);
            this.intent.putExtra("InnerItem", this.innerItem);
            // With keepHistory false, the started activity is kept off the back stack once the
            // user leaves it.
            if (!actionItem.keepHistory) {
                this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            // A launchMode above 1 builds the intent but starts nothing.
            if (launchMode == 0) {
                context.startActivity(intent);
            } else if (launchMode == 1) {
                ((Activity) this.context).startActivityForResult(this.intent, 60234);
            }
        } else {
            // A negative launchMode adds the detail view to the layout passed at construction
            // instead of starting an activity.
            WeShopAroundDetailView weShopAroundDetailView = new WeShopAroundDetailView(this.context);
            weShopAroundDetailView.setLayoutParams(this.layoutParams);
            weShopAroundDetailView.setData((BaseActivity) this.context, result.shopDetail);
            this.layoutRelative.addView(weShopAroundDetailView);
        }
        // Reached on every branch, so the dialog shown in the constructor is closed whatever the
        // outcome.
        this.loadingDialog.dismiss();
        super.onPostExecute(result);
    }
}
