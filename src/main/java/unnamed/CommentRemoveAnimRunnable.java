package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

/**
 * Fades the deleted row out over 500 ms before it is removed.
 */
final class CommentRemoveAnimRunnable implements Runnable {
  final CommentDeleteTask task;

  CommentRemoveAnimRunnable(CommentDeleteTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    AlphaAnimation disappearAnimation = new AlphaAnimation(1.0F, 0.0F);
    disappearAnimation.setDuration(500L);
    disappearAnimation.setAnimationListener(new CommentRemoveAnimationListener(this));

    // Converts the adapter position to a child index; a row scrolled out of view has none to fade,
    // so its comment is removed at once.
    View row = WeShopCommentListView.getListView(task.parent.adapter.listView)
        .getChildAt(task.parent.position
            - WeShopCommentListView.getListView(task.parent.adapter.listView).getFirstVisiblePosition());
    if (row != null) {
      row.startAnimation(disappearAnimation);
    } else {
      new CommentRemoveAnimationListener(this).onAnimationEnd(disappearAnimation);
    }
  }
}
