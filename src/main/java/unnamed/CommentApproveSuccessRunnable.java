/*
 * Posted by CommentApproveTask on a successful approval status, so it runs on the list handler's
 * thread after the request thread has finished.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopCommentListView;

/**
 * Closes the dialog, bumps the approval count on the model and the row, and toasts the result.
 */
final class CommentApproveSuccessRunnable implements Runnable {
  private CommentApproveTask task;
  private StatusResult result;

  CommentApproveSuccessRunnable(CommentApproveTask task, StatusResult result) {
    this.task = task;
    this.result = result;
  }

  public final void run() {
    WeShopCommentListView.getDialog(task.parent.adapter.listView).dismiss();
    // The model is updated as well as the row, so a later rebind in mode 222 shows the same count.
    // For example, 4 becomes 5, and the row reads the shop_comment_report text followed by " 5".
    task.parent.comment.replyCount++;
    task.parent.holder.statusView.setText(task.parent.adapter.activity.getResources().getString(
        R.string.shop_comment_report)
        + " " + task.parent.comment.replyCount);
    Toast.makeText(task.parent.adapter.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
  }
}
