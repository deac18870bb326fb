/*
 * Fades the deleted reply's row from opaque to transparent over 500 ms, leaving its removal to the
 * listener.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

final class ReplyFadeOutRunnable implements Runnable {

	final ReplyDeleteRunnable parent;
	
	ReplyFadeOutRunnable(ReplyDeleteRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(500);
		animation.setAnimationListener(new ReplyFadeOutListener(this));
		// getChildAt counts only visible children, so the adapter position is offset by the first
		// visible one: position 7 with first visible 5 is child 2.
		WeShopDetailPageView.getReplyListView(parent.listener.adapter.detailView).getChildAt(parent.listener.position - WeShopDetailPageView.getReplyListView(parent.listener.adapter.detailView).getFirstVisiblePosition()).startAnimation(animation);
	}
}
