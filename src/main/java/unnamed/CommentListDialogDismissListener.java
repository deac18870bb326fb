/*
 * Handles a dialog button by dismissing the dialog and nothing else. The list view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

public final class CommentListDialogDismissListener implements DialogInterface.OnClickListener {
  public CommentListDialogDismissListener(WeShopCommentListView listView) {}

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
