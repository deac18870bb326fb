/*
 * Opens the commenter's profile as an action of type 200009 with "&hpUid=" plus the comment's
 * userId.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

final class UserProfileClickListener implements View.OnClickListener {
  private CommentListAdapter adapter;
  private ReplyItem comment;

  UserProfileClickListener(CommentListAdapter adapter, ReplyItem comment) {
    this.adapter = adapter;
    this.comment = comment;
  }

  public final void onClick(View v) {
    // Nothing happens for a userId of zero or below, or in mode 222, the mode in which
    // CommentListLoadTask queries by shopId.
    if ((this.comment.userId > 0L)
        && (WeShopCommentListView.getParams(adapter.listView).mode != 222))
    {
      ActionItem item = new ActionItem();
      item.type = 200009;
      item.actionParam = ("&hpUid=" + this.comment.userId);
      ActionLauncher.launch(this.adapter.activity, item, null);
    }
  }
}
