/*
 * Posted by CommentListLoadTask when loading throws. It toasts the exception's getMessage on the
 * list view, which is null for an exception created without a message.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

final class CommentListErrorRunnable implements Runnable {
  private CommentListLoadTask task;
  private Exception error;

  CommentListErrorRunnable(CommentListLoadTask task, Exception error) {
    this.task = task;
    this.error = error;
  }

  @Override
  public final void run() {
    WeShopCommentListView.showToast(task.listView, WeShopCommentListView.getHostContext(task.listView),
        error.getMessage());
  }
}
