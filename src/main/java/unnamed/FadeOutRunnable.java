/*
 * Fades the HTML-mode root layout from fully opaque to fully transparent over 1000 ms and takes it
 * out of the layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3475370.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable {
    private HtmlModeActivity activity;

    public FadeOutRunnable(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        HtmlModeActivity.getRootLayout(this.activity).startAnimation(alphaAnimation);
        // GONE is set straight after the animation starts rather than when it ends, so the layout
        // stops taking space at once.
        HtmlModeActivity.getRootLayout(this.activity).setVisibility(View.GONE);
    }
}
