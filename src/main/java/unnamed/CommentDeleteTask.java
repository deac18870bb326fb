/*
 * Runs ApiClient.deleteReply for the comment's id off the click. A failed status posts
 * CommentDeleteFailRunnable. A success posts CommentRemoveAnimRunnable, which fades the row and
 * removes the comment.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

/**
 * Sends the delete request off the main thread and posts the outcome to the list handler.
 */
final class CommentDeleteTask implements Runnable {
  final CommentDeleteClickListener parent;

  CommentDeleteTask(CommentDeleteClickListener parent) {
    this.parent = parent;
  }

  @Override
  public final void run() {
    try {
      StatusResult result = ApiClient.deleteReply(parent.adapter.activity,
          parent.comment.commentId);
      if (!result.success) {
        WeShopCommentListView.getHandler(parent.adapter.listView)
            .post(new CommentDeleteFailRunnable(this, result));
      } else {
        WeShopCommentListView.getHandler(parent.adapter.listView).post(
            new CommentRemoveAnimRunnable(this));
      }
    } catch (Exception e) {
      // An exception posts nothing, so the user sees no message and the row stays.
      e.printStackTrace();
    }
  }
}
