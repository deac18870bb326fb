/*
 * Runs on the thread started by CommentApproveClickListener and calls the WsCommentApproval page
 * for the comment's id. It posts one of three runnables to the list handler: success or fail
 * according to the StatusInfo field, or error on any exception. Each of the three dismisses the
 * dialog that was shown before the thread started.
 */
package unnamed;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.view.WeShopCommentListView;

final class CommentApproveTask implements Runnable {
  final CommentApproveClickListener parent;

  CommentApproveTask(CommentApproveClickListener parent) {
    this.parent = parent;
  }

  @Override
  public final void run() {
    try {
      BaseActivity activity = parent.adapter.activity;
      long commentId = parent.comment.commentId;
      // The URL is the server base, then the page path with the configured extension, then the
      // commentId query, then the common parameters.
      String requestUrl = ApiConfig.getServerUrl(activity, "")
          + "/weshop/item/WsCommentApproval." + ApiConfig.pageExtension + "?commentId=" + commentId
          + ApiConfig.getCommonParams(activity);
      StatusResult result = new StatusResult(HttpClient.request(activity, requestUrl, 0, true, false)
          .getField("StatusInfo"));
      if (result.success) {
        WeShopCommentListView.getHandler(parent.adapter.listView).post(
            new CommentApproveSuccessRunnable(this, result));
      } else {
        WeShopCommentListView.getHandler(parent.adapter.listView).post(
            new CommentApproveFailRunnable(this, result));
      }
    } catch (Exception e) {
      // Every failure, from the URL to the response parsing, ends here, so the dialog is still
      // closed.
      e.printStackTrace();
      WeShopCommentListView.getHandler(parent.adapter.listView)
          .post(new CommentApproveErrorRunnable(this));
    }
  }
}
