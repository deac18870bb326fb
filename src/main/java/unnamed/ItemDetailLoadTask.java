/*
 * Loads an item's detail data in the background and then shows it in a way chosen by mode. The
 * constructor opens a loading dialog at once, and doInBackground builds the detail URL and parses
 * the response into the result field. onPostExecute reads that field rather than its argument.
 * Mode 0 starts BaseActivity, mode 1 starts it for a result, and a negative mode adds a detail
 * page view to the given container. A failed status or a null result is reported through
 * ActionLauncher, and the dialog is dismissed in every branch.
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
import cn.ralrotra.client3475370.view.WeShopDetailPageView;

public final class ItemDetailLoadTask extends AsyncTask {
    private Context context;
    private ActionItem actionItem;
    private int mode;
    private InnerItem innerItem;
    /**
     * Read only when mode is negative, together with container.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private LayoutRelative container;
    private LoadingDialog loadingDialog;
    private Intent intent;
    /**
     * Written by fetchDetail and read in onPostExecute; it stays null if building, requesting or
     * parsing throws.
     */
    private ItemDetailResult result;

    private ItemDetailResult fetchDetail() {
        try {
            // actionParam goes right after the '?' and the common parameters right after it, with
            // no separator added here.
            String url = (new StringBuilder()).append(ApiConfig.getServerUrl(context, "")).append("/weshop/item/WsItemDetails.").append(ApiConfig.pageExtension).append("?").append(actionItem.actionParam).append(ApiConfig.getCommonParams(context)).toString();
            result = new ItemDetailResult(HttpClient.request(context, url, 0, true, false));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchDetail();
    }

    public ItemDetailLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // Because the dialog is shown here, it is already up before execute is called.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected final void onPostExecute(Object value) {


        // A null result means fetchDetail threw.
        if (result != null) {
            if (result.status.success) {
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WeShopItemInfo", result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory, the started screen is not kept on the back stack once
                    // the user leaves it.
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    if (mode == 0)
                        context.startActivity(intent);
                    else if (mode == 1)
                        ((Activity) context).startActivityForResult(intent, 60234);
                } else {
                    WeShopDetailPageView pageView = new WeShopDetailPageView(context);
                    pageView.setLayoutParams(layoutParams);
                    // This path needs context to be a BaseActivity, just as the error paths need
                    // it to be an Activity.
                    pageView.bind((BaseActivity) context, actionItem, result);
                    container.addView(pageView);
                }
            } else {
                ActionLauncher.showError((Activity) context, result.status.message, result.status);
            }
        } else {
            ActionLauncher.showError((Activity) context, context.getString(R.string.load_failed), null);
        }
        // Reached from every branch above, so each outcome closes the loading dialog.
        loadingDialog.dismiss();
        super.onPostExecute(value);
    }

}
