/*
 * Runs off the UI thread: it sends the detail page's reply text with ApiClient.postComment, then
 * posts the outcome to the page's handler. On success that is a CommentPostedUpdater, plus a
 * DetailRefreshTask when the answer carries a detail. Otherwise it is a runnable that shows the
 * server's message. Exceptions are only logged.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

/**
 * Posts the goods detail page's reply input: a reply to the user named by the input's "@nick:"
 * prefix, else a comment of the good. Success shows it first among the replies.
 */
final class WeShopDetailReplyPostTask implements Runnable {
    final ReplySendClickListener owner;

    WeShopDetailReplyPostTask(ReplySendClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final WeShopDetailPageView view = owner.view;
        try {
            String text = WeShopDetailPageView.getReplyInput(view).getText().toString();
            String prefix = WeShopDetailPageView.getReplyPrefix(view);
            // With no stored prefix, or with text that no longer contains it, the parent and reply
            // ids fall back to 0, so the post goes out as a plain comment. For example, prefix
            // "@li:" with the text "nice" sends both ids as 0.
            if (prefix == null || text.indexOf(prefix) == -1) {
                WeShopDetailPageView.setParentId(view, 0L);
                WeShopDetailPageView.setReplyId(view, 0L);
            }
            final OrderSubmitResult result = ApiClient.postComment(WeShopDetailPageView.getActivity(view),
                    WeShopDetailPageView.getData(view).itemId, text, 0L, WeShopDetailPageView.getReplyId(view),
                    WeShopDetailPageView.getParentId(view), "", "");
            if (result.status.success) {
                // UI changes go through the page's handler because this method runs on a worker
                // thread.
                WeShopDetailPageView.getHandler(view).post(new CommentPostedUpdater(this, result));
                if (result.detail != null) {
                    WeShopDetailPageView.getHandler(view).post(new DetailRefreshTask(this, result));
                }
            } else {
                WeShopDetailPageView.getHandler(view).post(new Runnable() {
                    public void run() {
                        WeShopDetailPageView.showMessage(view, WeShopDetailPageView.getActivity(view), result.status.message);
                    }
                });
            }
        } catch (Exception e) {
            ApiClient.logError("AppDebug", "reply", e);
        }
    }
}
