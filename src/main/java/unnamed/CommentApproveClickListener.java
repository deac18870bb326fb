package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

/**
 * Shows the progress dialog and approves the comment on a background thread.
 */
final class CommentApproveClickListener implements View.OnClickListener {
  final CommentListAdapter adapter;

  final ReplyItem comment;

  /**
   * Kept so that a success can update this row's count text.
   */
  final WeShopCommentItemHolder holder;

  CommentApproveClickListener(CommentListAdapter adapter, ReplyItem comment,
      WeShopCommentItemHolder holder) {
    this.adapter = adapter;
    this.comment = comment;
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    // Offline no task runs, so the dialog, which only the task dismisses, is not shown either.
    if (AppUtils.isNetworkAvailable(adapter.activity)) {
      WeShopCommentListView.getDialog(adapter.listView).show();
      // Every outcome of the task posts a runnable that dismisses this dialog.
      new Thread(new CommentApproveTask(this)).start();
    }
  }
  
}
