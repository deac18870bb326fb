/*
 * Loads a shop home page and then shows it. Creating the task already shows a loading dialog. The
 * background step requests a page built from the action's parameters. The post-execute step then
 * opens BaseActivity with the result and action extras, embeds a WeShopShopHomeView into the
 * container, or shows an error, and finally dismisses the dialog. The context must be an Activity
 * for the error and for-result paths, and a BaseActivity for embedding.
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
import cn.ralrotra.client3475370.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask {
    private LoadingDialog progressDialog;
    private int openMode;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private Context context;
    private ActionItem actionItem;
    private ShopHomeResult shopHome;
    private InnerItem innerItem;
    private Intent intent;
    
    @Override
    protected final Object doInBackground(Object params[]) {
        return loadShopHome();
    }

    @Override
    protected final void onPostExecute(Object value) {
        if (shopHome != null) {
            if (shopHome.status.success) {
                // A negative open mode embeds the shop home view into the container instead of opening an activity
                if (openMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ShopHomeIndex", shopHome);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the opened screen gets FLAG_ACTIVITY_NO_HISTORY, so it
                    // leaves the back stack once the user navigates away.
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Mode 0 starts the screen and mode 1 starts it for request 60234; any other
                    // positive mode builds the intent but opens nothing.
                    if (openMode == 0) {
                        context.startActivity(intent);
                    } else if (openMode == 1) {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                } else {
                    WeShopShopHomeView view = new WeShopShopHomeView(context);
                    view.setLayoutParams(layoutParams);
                    view.bindData((BaseActivity) context, actionItem, shopHome);
                    container.addView(view);
                }
            } else {
                ActionLauncher.showError((Activity) context, shopHome.status.message, shopHome.status);
            }
        } else {
            ActionLauncher.showError((Activity) context, context.getString(R.string.load_failed), null);
        }
        // The dialog is dismissed on every outcome.
        progressDialog.dismiss();
        super.onPostExecute(value);
    }

    /**
     * The container and layout params are used only when the open mode is negative.
     */
    public ShopHomeLoadTask(Context context, ActionItem actionItem, int openMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {

        this.context = context;
        this.actionItem = actionItem;
        this.openMode = openMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog appears at construction, before execute is called.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private ShopHomeResult loadShopHome() {
        try {
            // The action's parameter string goes right after "?" and before the common parameters.
            String url = ApiConfig.getServerUrl(context, "") + "/weshop/shop/wsindex." + ApiConfig.pageExtension + "?" + actionItem.actionParam + ApiConfig.getCommonParams(context);

            // A thrown exception leaves shopHome null, which onPostExecute reports with the
            // generic load-failed message.
            shopHome = new ShopHomeResult(HttpClient.request(context, url, 0, true, false));
        }
        catch (Exception exception) {
            exception.printStackTrace();
            progressDialog.dismiss();
        }
        return shopHome;
    }
}
