package unnamed;

import android.widget.ImageView;

import cn.ralrotra.client3475370.HtmlModeActivity;
import cn.ralrotra.client3475370.R;

import java.util.concurrent.TimeUnit;

/**
 * Runs off the UI thread: loads the advert icon of the splash and waits for it, then sets the page
 * up (HtmlModeSetupRunnable) and fades the splash out, after a while when the icon showed.
 */
public final class PageLoadRunnable implements Runnable {
    final HtmlModeActivity activity;

    public PageLoadRunnable(HtmlModeActivity activity) {
        this.activity = activity;
    }

    /**
     * Waits up to 15 seconds on the ready latch, so this must never run on the UI thread.
     */
    @Override
    public final void run() {
        // With no advert icon there is nothing to wait for, and setup and fade-out are posted at
        // once.
        if (activity.advInfo != null && activity.advInfo.icon.length() > 0) {
            // The icon task is started on the UI thread through the handler.
            activity.handler.post(new Runnable() {
                public void run() {
                    new IconLoadTask(activity, activity, (ImageView) activity.findViewById(R.id.adv_icon),
                            activity.advInfo.actions).execute((Object[]) new String[] {ApiClient.getImageUrl(activity, activity.advInfo.icon, 0)});
                }
            });
            try {
                HtmlModeActivity.getReadyLatch().await(15, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                ApiClient.log("ZhuiDebug", "splash wait interrupted");
            }
        }
        activity.handler.post(new HtmlModeSetupRunnable(this));
        // A shown icon stays 3000 ms before the fade; otherwise the fade is posted with no delay.
        activity.handler.postDelayed(HtmlModeActivity.getFadeOutTask(activity),
                HtmlModeActivity.isReady(activity) ? 3000 : 0);
    }
}
