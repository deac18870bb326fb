/*
 * Prepares the list view's comment input for a reply to one comment. It highlights and focuses the
 * input, fills it with "@nickname:", moves the cursor after that prefix and opens the soft
 * keyboard. It then stores the target comment's user and comment ids in the list view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener {
  private CommentListAdapter adapter;
  private ReplyItem comment;
  private int position;

  ReplyClickListener(CommentListAdapter adapter, ReplyItem comment, int position) {
    this.adapter = adapter;
    this.comment = comment;
    this.position = position;
  }

  public final void onClick(View v) {
    WeShopCommentListView.getCommentInput(adapter.listView).setBackgroundResource(
        R.drawable.component_comment_input_select_bar);
    WeShopCommentListView.getCommentInput(adapter.listView).requestFocus();
    WeShopCommentListView.setReplyUserName(adapter.listView, "@" + this.comment.nickname + ":");

    WeShopCommentListView.getCommentInput(adapter.listView).setText(
        WeShopCommentListView.getReplyUserName(adapter.listView));
    // The prefix is the nickname plus two characters, so the cursor lands at its end. For "ann",
    // the text "@ann:" has length 5.
    WeShopCommentListView.getCommentInput(adapter.listView).setSelection(this.comment.nickname.length() + 2);
    ((InputMethodManager) WeShopCommentListView.getCommentInput(adapter.listView).getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE))
        .showSoftInput(WeShopCommentListView.getCommentInput(adapter.listView), 0);

    // The target ids are read from the adapter list at the position from bind time, not from the
    // captured comment.
    WeShopCommentListView.setReplyUserId(adapter.listView,
        ((ReplyItem) this.adapter.comments.get(this.position)).parentId);
    WeShopCommentListView.setReplyCommentId(adapter.listView,
        ((ReplyItem) this.adapter.comments.get(this.position)).commentId);
  }
}
