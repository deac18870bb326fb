/*
 * Posted by CommentApproveTask when the approval status reports failure. It dismisses the progress
 * dialog, then toasts the server message using the list view's context. The comment's count is
 * left as it was.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

final class CommentApproveFailRunnable implements Runnable {
  private CommentApproveTask task;
  private StatusResult result;

  CommentApproveFailRunnable(CommentApproveTask task, StatusResult result) {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run() {
    WeShopCommentListView.getDialog(task.parent.adapter.listView).dismiss();
    Toast.makeText(task.parent.adapter.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
  }
}
