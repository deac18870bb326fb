/*
 * Slides the pulled-down header back up in small steps. The background loop works out each step
 * and sleeps 10 ms between steps. onProgressUpdate, which AsyncTask runs on the UI thread, adds
 * each step to the header's top margin.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

/** Moves the pulled-down header back up: params are the distance shown and the (negative) step. */
final class DrawerAnimTask extends AsyncTask {
    private final WeShopPersonalCenterView view;

    DrawerAnimTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        int distance = (Integer) params[0];
        int step = (Integer) params[1];
        // Example: distance 25 and step -10 publish -10, -10, then max(-10, -5) = -5, so the
        // margins move by exactly -25 and the last step never overshoots.
        for (int left = distance; left > 0; left += step) {
            publishProgress(Integer.valueOf(Math.max(step, -left)));
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                // An interrupt ends the animation early and leaves the header where it got to.
                return null;
            }
        }
        return null;
    }

    @Override
    protected final void onProgressUpdate(Object... values) {
        View header = WeShopPersonalCenterView.getPullHeader(view);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) header.getLayoutParams();
        params.topMargin += (Integer) values[0];
        header.setLayoutParams(params);
    }
}
