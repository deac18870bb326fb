/*
 * Fetches a good's latest comments with ApiClient.fetchComments on a worker thread, using its
 * itemId as the query. Back on the UI thread, a successful page is stored in the detail page's
 * data and shown through a new reply adapter. A failure is logged and leaves the page unchanged.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.view.WeShopDetailPageView;

/** Loads the latest replies of a good into its detail page. */
public final class WeShopDetailDataTask extends AsyncTask {
    private final BaseActivity activity;
    private final WeShopDetailPageView view;
    private final long itemId;

    /** The third argument is unused; the loader passes null. */
    public WeShopDetailDataTask(BaseActivity activity, WeShopDetailPageView view, Object unused, long itemId) {
        this.activity = activity;
        this.view = view;
        this.itemId = itemId;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            return ApiClient.fetchComments(activity, "&itemId=" + itemId, 1, 3);
        } catch (Exception e) {
            ApiClient.logError("AppDebug", "replies of " + itemId, e);
            // Returning null instead of throwing lets onPostExecute handle a network or parse
            // failure the same way as an unsuccessful status.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        CommentPage page = (CommentPage) result;
        if (page != null && page.status.success) {
            // The page data and the new adapter both get page.items, so they refer to the same
            // list.
            WeShopDetailPageView.getData(view).detail.replies = page.items;
            WeShopDetailPageView.setReplyAdapter(view, new WeShopDetailReplyAdapter(view, page.items));
            WeShopDetailPageView.getReplyListView(view).setAdapter(WeShopDetailPageView.getReplyAdapter(view));
        }
    }
}
