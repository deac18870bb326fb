/*
 * Tracks the menu bar's show animation. The animating flag is set when the animation starts. When
 * it ends, shown becomes true before the flag is cleared, so the new state is in place when
 * animating reads false.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3475370.view.BaseMenuBar;

public final class MenuShowAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;
	public MenuShowAnimationListener(BaseMenuBar bar) {
		menuBar = bar;
	}
	@Override
	public final void onAnimationStart(final Animation animation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
		
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		BaseMenuBar.setShown(menuBar, true);
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
