/*
 * Refreshes the media screen's time label and progress bar from the player's position, but only
 * while the player is playing.
 */
package unnamed;

import cn.ralrotra.client3475370.MediaPlayerActivity;

final class ProgressUpdateTask implements Runnable {
    private ProgressTimerTask task;

    ProgressUpdateTask(ProgressTimerTask timerTask) {
        this.task = timerTask;
    }

    @Override
    public final void run() {
        if (MediaPlayerActivity.getPlayer(this.task.holder.activity).isPlaying()) {
            // The position is held as a float so the division below yields a fraction rather than
            // integer zero.
            float currentPosition = MediaPlayerActivity.getPlayer(this.task.holder.activity)
                    .getCurrentPosition();
            int duration = MediaPlayerActivity.getPlayer(this.task.holder.activity)
                    .getDuration();
            MediaPlayerActivity.getTimeText(this.task.holder.activity).setText(
                    MediaPlayerActivity.formatTime((int) currentPosition) + " / "
                            + MediaPlayerActivity.formatTime(duration));
            // Example: position 30000 ms of 120000 ms with a bar maximum of 1000 gives 0.25 × 1000
            // = 250.
            MediaPlayerActivity.getProgressBar(this.task.holder.activity).setProgress(
                    (int) ((currentPosition / ((float) duration)) * ((float) MediaPlayerActivity
                            .getProgressBar(this.task.holder.activity).getMax())));
        }
    }
}
