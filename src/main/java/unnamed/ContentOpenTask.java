/*
 * Loads one content item off the UI thread, then either opens it in a new BaseActivity or builds a
 * detail view for it inside a given container. The constructor shows a loading dialog at once.
 * doInBackground runs fetchContent, which fills the result field through ApiClient.getContentShow.
 * onPostExecute reads that field on the UI thread, routes it by mode and contentType, reports
 * errors through ActionLauncher.showError and then dismisses the dialog. The context is cast to
 * Activity or BaseActivity on several paths, so callers pass an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.LayoutRelative;
import cn.ralrotra.client3475370.view.CommodityDetailPageView;
import cn.ralrotra.client3475370.view.ContentShowView;
import cn.ralrotra.client3475370.view.PersonDetailPageView;
import cn.ralrotra.client3475370.view.WeiboDetailPageView;

public final class ContentOpenTask extends AsyncTask {

    /**
     * Ignores params; the fetched page is both returned and kept in the result field, which
     * onPostExecute reads instead of its argument.
     */
    @Override
    protected final Object doInBackground(Object[] params) {

        return fetchContent();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // A null result means the request threw or returned nothing, so the generic load-failed
        // string is shown with no status.
        if (this.result != null) {
            if (this.result.status.success) {
                // Modes 0 and 1 open a new BaseActivity; a negative mode (documented as -1)
                // renders the page inline in container.
                if (mode >= 0) {
                    this.intent = new Intent(context, BaseActivity.class);
                    // The receiving activity gets the fetched page together with the action item
                    // and its identifiers, so it does not have to fetch them again.
                    intent.putExtra("HtmlPageInfo", this.result);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", this.innerItem);
                    // Without keepHistory the opened page is not kept in the back stack once the
                    // user leaves it.
                    if (!item.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // The request code 0xeb4a used for mode 1 is the same code
                    // ListActivityResultListener checks before reloading its list after the opened
                    // page returns.
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 0xeb4a);
                    }
                } else {
                    //直接显示在此页面中,而不是新开页面
                    switch (item.contentType)//根据内容的类型选择要显示的组件
                    {
                        // Each inline branch builds a view, gives it the caller's layout params,
                        // initialises it with the activity, item and page, then appends it to
                        // container; types 3, 301 and 2 get dedicated views and every other type
                        // gets ContentShowView.
                        case 3:
                            WeiboDetailPageView weiboView = new WeiboDetailPageView(context);
                            weiboView.setLayoutParams(this.layoutParams);
                            weiboView.init((BaseActivity) context, item, this.result);
                            container.addView(weiboView);
                            break;
                        case 301:
                            //直接显示
                            PersonDetailPageView personView = new PersonDetailPageView(context);
                            personView.setLayoutParams(this.layoutParams);
                            personView.init((BaseActivity) context, item, this.result);
                            container.addView(personView);
                            break;
                        case 2:
                            CommodityDetailPageView commodityView = new CommodityDetailPageView(context);
                            commodityView.setLayoutParams(this.layoutParams);
                            commodityView.init((BaseActivity) context, item, this.result);
                            container.addView(commodityView);
                            break;
                        default:
                            //一般的默认显示
                            ContentShowView contentView = new ContentShowView(context);
                            contentView.setLayoutParams(this.layoutParams);
                            contentView.init((BaseActivity) context, item, this.result);
                            container.addView(contentView);
                            break;
                    }
                }
            } else {
                //显示错误信息
                ActionLauncher.showError((Activity) context, this.result.status.message, this.result.status);
            }
        } else {
            // Reached when fetchContent caught an exception, because a failed fetch leaves result
            // null.
            ActionLauncher.showError((Activity) context, context.getString(R.string.load_failed), null);
        }
        //关闭进度框
        dialog.dismiss();
        super.onPostExecute(result);
    }

    /**
     * 当前动作的内容，即文章的信息
     */
    private HtmlPage result;

    /**
     * 等待对话框
     */
    private LoadingDialog dialog;
    /**
     * 要启动的Intent
     */
    private Intent intent;
    /**
     * Used for the dialog, intents, display metrics and preferences, and cast to Activity or
     * BaseActivity on the intent-for-result, inline and error paths.
     */
    private Context context;
    private ActionItem item;
    /**
     * 0，新进入页面
     * 1 新进入页面并期待返回的动作内容
     * -1 直接显示在此页面
     */
    private int mode;
    /**
     * Passed to the opened activity under the "InnerItem" extra.
     */
    private InnerItem innerItem;
    /**
     * Receives the inline view when mode is negative; with mode 0 or 1 it is not touched.
     */
    private LayoutRelative container;
    private android.widget.RelativeLayout.LayoutParams layoutParams;
    /**
     * Appended to item.actionParam to form the request parameter, e.g. actionParam "id=5" and url
     * "&p=2" give "id=5&p=2".
     */
    private String url;

    /**
     * Shows the loading dialog immediately, so construct this on the UI thread; the dialog stays
     * up until onPostExecute dismisses it.
     */
    public ContentOpenTask(Context context, ActionItem item, String url, int mode, InnerItem innerItem, LayoutRelative container,
                           android.widget.RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.url = url;
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();//弹出对话框
    }

    /**
     * 加载内容
     */
    private HtmlPage fetchContent() {
        // Any exception is printed and swallowed, which leaves result as it was (null on a first
        // run), and onPostExecute then reports a load failure.
        try {
            //根据内容的类别加载内容
            switch (item.contentType) {
                // Types 2, 3 and 301 send the same request: an empty source id, a fixed width of
                // 200 and a final true flag.
                case 2:
                    //获取商品详细信息
                    result = ApiClient.getContentShow(context, item.zid, item.actionId, "", item.actionParam + this.url, 1, 0, "", "", 200, this.item, true);
                    break;
                case 3:
                case 301:
                    result = ApiClient.getContentShow(context, item.zid, item.actionId, "", item.actionParam + this.url, 1, 0, "", "", 200, this.item, true);
                    break;
                default:
                    //应该得到当前窗口的宽度
                    DisplayMetrics dm = new DisplayMetrics();
                    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // The width sent to the server is the window width minus 40 pixels, e.g. 720
                    // gives 680; a window exactly 40 pixels wide would give 0, which falls back to
                    // 280.
                    int maxWidth = dm.widthPixels - 40;
                    if (maxWidth == 0) {
                        maxWidth = 280;
                    }
                    // Passes the "NoOptimize" int from the "htmlshow" preferences (default 0);
                    // unlike the other branch this one sends item.sourceId and false.
                    result = ApiClient.getContentShow(context, item.zid, item.actionId, item.sourceId, item.actionParam + this.url, 1, context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0), "", "", maxWidth, item, false);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
