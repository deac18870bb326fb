package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

/**
 * Closes the dialog and toasts the server's failure message.
 */
final class ReportFailRunnable implements Runnable {
  private ReportTask task;
  private StatusResult result;

  ReportFailRunnable(ReportTask task, StatusResult result) {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run() {
    WeShopCommentListView.getDialog(task.parent.adapter.listView).dismiss();
    Toast.makeText(task.parent.adapter.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
  }
}
