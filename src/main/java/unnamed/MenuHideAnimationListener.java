/*
 * Tracks the menu bar's hide animation. The animating flag is set when the animation starts. When
 * it ends, the bar is marked hidden before the flag is cleared, so the shown state is already
 * final when animating reads false.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3475370.view.BaseMenuBar;

public final class MenuHideAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;
	public MenuHideAnimationListener(BaseMenuBar bar) {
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
		BaseMenuBar.setShown(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);	
	}
}
