/*
 * Posted by CommentApproveTask when the approval request throws. It only dismisses the progress
 * dialog, so the comment and its row stay unchanged.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

final class CommentApproveErrorRunnable implements Runnable {
  private CommentApproveTask task;

  CommentApproveErrorRunnable(CommentApproveTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    WeShopCommentListView.getDialog(task.parent.adapter.listView).dismiss();
  }
}
