package unnamed;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

/**
 * Toasts the message from a failed like.
 */
final class CommentLikeResultRunnable implements Runnable {
  private CommentLikeTask task;
  private StatusResult result;

  CommentLikeResultRunnable(CommentLikeTask task, StatusResult result) {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run() {
    WeShopCommentListView.showToast(task.parent.adapter.listView, task.parent.adapter.activity,
        result.message);
  }
}
