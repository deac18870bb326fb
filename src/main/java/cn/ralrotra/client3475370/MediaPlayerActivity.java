/*
 * Plays one media source on a single screen. onCreate wires each control to a listener class that
 * receives this activity, sets the data source from the "SourceID" extra and starts an
 * asynchronous prepare, after which the prepared listener takes over. The listeners reach the
 * player, views, main-thread handler and scheduler only through the static getters at the bottom,
 * so those fields are the state this class shares with them. onDestroy stops the scheduler before
 * it releases the player.
 */
package cn.ralrotra.client3475370;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaCloseClickListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;
import unnamed.VideoPreparedListener;

/**
 * Plays the media of extra "SourceID": play/pause, a seek bar and the time label, ticked each
 * second once the media is ready; close.
 */
public class MediaPlayerActivity extends Activity {
    private final MediaPlayer player = new MediaPlayer();
    /**
     * Created while the activity is being constructed on the main thread, so work posted here runs
     * on the main thread.
     */
    private final Handler handler = new Handler();
    /**
     * One scheduler per screen; onDestroy shuts it down with shutdownNow, which cancels tasks
     * still waiting to run.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private ImageView playPauseButton;
    private TextView timeText;
    private TextView titleText;
    private SeekBar progressBar;
    private View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.appManager.addActivity(this);
        setContentView(R.layout.media_player);
        playPauseButton = (ImageView) findViewById(R.id.play_pause_button);
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        timeText = (TextView) findViewById(R.id.time_text);
        titleText = (TextView) findViewById(R.id.title_text);
        progressBar = (SeekBar) findViewById(R.id.seek_bar);
        progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
        loadingView = findViewById(R.id.loading_view);
        findViewById(R.id.close_button).setOnClickListener(new MediaCloseClickListener(this));
        player.setOnPreparedListener(new VideoPreparedListener(this));
        try {
            // setDataSource can throw, for example for a missing extra or a bad path, and
            // prepareAsync returns at once. Catching any exception only shows the toast, so the
            // screen stays open with nothing prepared.
            player.setDataSource(getIntent().getStringExtra("SourceID"));
            player.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(this, R.string.load_failed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The scheduler stops first so that no waiting task starts after the player below is
        // released.
        scheduler.shutdownNow();
        player.release();
        super.onDestroy();
    }

    /** m:ss of a time in milliseconds. */
    public static String formatTime(int millis) {
        // Minutes are not wrapped into hours. For example, 125000 ms gives 125000/60000 = 2 and
        // 125000/1000 % 60 = 5, so the text is "2:05", while 3700000 ms gives "61:40". Locale.US
        // keeps the digits ASCII.
        return String.format(java.util.Locale.US, "%d:%02d", millis / 60000, millis / 1000 % 60);
    }

    /**
     * These static getters are how the listener classes reach this activity's private state.
     */
    public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
        return activity.player;
    }

    public static ImageView getPlayPauseButton(MediaPlayerActivity activity) {
        return activity.playPauseButton;
    }

    public static Handler getHandler(MediaPlayerActivity activity) {
        return activity.handler;
    }

    public static TextView getTimeText(MediaPlayerActivity activity) {
        return activity.timeText;
    }

    public static TextView getTitleText(MediaPlayerActivity activity) {
        return activity.titleText;
    }

    public static SeekBar getProgressBar(MediaPlayerActivity activity) {
        return activity.progressBar;
    }

    public static View getLoadingView(MediaPlayerActivity activity) {
        return activity.loadingView;
    }

    public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
        return activity.scheduler;
    }
}
