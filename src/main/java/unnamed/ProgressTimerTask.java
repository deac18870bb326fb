/*
 * Runs on the scheduler thread once a second and only posts a ProgressUpdateTask, so the views are
 * changed on the activity handler's thread.
 */
package unnamed;

import cn.ralrotra.client3475370.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
    final VideoPreparedListener holder;

    ProgressTimerTask(VideoPreparedListener listener) {
        this.holder = listener;
    }

    @Override
    public final void run() {
        MediaPlayerActivity.getHandler(holder.activity).post(new ProgressUpdateTask(this));
    }
}
