package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client3475370.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	private MediaPlayerActivity activity;
	
	public MediaSeekBarListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekbar) {
		
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekbar) {
		
	}

	@Override
	public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
		if (fromUser) {
			MediaPlayerActivity.getPlayer(activity).seekTo((int) ((progress * 1.0) / seekbar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
			seekbar.setProgress(progress);
		}
	}
}
