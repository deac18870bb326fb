/*
 * Posted by CommentListLoadTask when the fetched page reports a failed status. It toasts that
 * status's message, read from the list view's stored result when the runnable runs.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

final class CommentListUpdateRunnable implements Runnable {
  private CommentListLoadTask task;

  CommentListUpdateRunnable(CommentListLoadTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    WeShopCommentListView.showToast(task.listView, WeShopCommentListView.getHostContext(task.listView),
        WeShopCommentListView.getResult(task.listView).status.message);
  }
}
