/*
 * Once the media player is prepared, hides the loading view, shows the time label, sets the title
 * and starts playback. It then schedules ProgressTimerTask on the activity's scheduler every 1000
 * ms after a first 1000 ms delay, which drives the progress display.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client3475370.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaPlayerActivity activity;

    public VideoPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeText(this.activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleText(this.activity).setText("film");
        mp.start();
        MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000, 1000,
                TimeUnit.MILLISECONDS);
    }
}
