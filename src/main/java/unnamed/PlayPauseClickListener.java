/*
 * Toggles playback of the media screen's player on each click and swaps the button image to match.
 * While playing, it pauses and shows the play icon; otherwise it starts and shows the pause icon,
 * so the icon always shows the next action.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.MediaPlayerActivity;
import cn.ralrotra.client3475370.R;

public final class PlayPauseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
            MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.media_play);
            MediaPlayerActivity.getPlayer(this.activity).pause();
        } else {
            MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.media_pause);
            MediaPlayerActivity.getPlayer(this.activity).start();
        }
    }
}
