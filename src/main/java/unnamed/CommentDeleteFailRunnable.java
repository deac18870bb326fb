/*
 * Posted by CommentDeleteTask when the delete status reports failure. The comment stays in the
 * list, and the message goes through the list view's showToast with the activity.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

/**
 * Toasts the message from a failed delete.
 */
final class CommentDeleteFailRunnable implements Runnable {
  private CommentDeleteTask task;
  private StatusResult result;

  CommentDeleteFailRunnable(CommentDeleteTask task, StatusResult result) {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run() {
    WeShopCommentListView.showToast(task.parent.adapter.listView, task.parent.adapter.activity,
        result.message);
  }
}
