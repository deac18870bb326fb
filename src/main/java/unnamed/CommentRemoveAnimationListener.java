/*
 * Finishes a comment delete after the fade. Only onAnimationEnd acts, and
 * CommentRemoveAnimRunnable also calls it directly when the row is off screen.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

final class CommentRemoveAnimationListener implements Animation.AnimationListener {
  private CommentRemoveAnimRunnable task;

  CommentRemoveAnimationListener(CommentRemoveAnimRunnable task) {
    this.task = task;
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {}

  @Override
  public final void onAnimationStart(Animation animation) {}

  @Override
  public final void onAnimationEnd(Animation animation) {
    // Removes the comment by object rather than by position, so the right entry goes even if
    // positions shifted after the row was bound.
    WeShopCommentListView.getComments(task.task.parent.adapter.listView).remove(task.task.parent.comment);
    WeShopCommentListView.getAdapter(task.task.parent.adapter.listView).notifyDataSetChanged();
  }
}
