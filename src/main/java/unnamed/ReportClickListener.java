package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

/**
 * Shows the progress dialog and reports the comment on a background thread.
 */
final class ReportClickListener implements View.OnClickListener {
  final CommentListAdapter adapter;

  final ReplyItem comment;

  final WeShopCommentItemHolder holder;

  ReportClickListener(CommentListAdapter adapter, ReplyItem comment,
      WeShopCommentItemHolder holder) {
    this.adapter = adapter;
    this.comment = comment;
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    WeShopCommentListView.getDialog(adapter.listView).show();
    // Offline, the dialog is shown but no task runs, so nothing dismisses it here.
    if (AppUtils.isNetworkAvailable((Context) adapter.activity)) {
      new Thread(new ReportTask(this)).start();
    }
  }
  
}
