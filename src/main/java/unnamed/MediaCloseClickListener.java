/*
 * Click handler that closes the media player screen by finishing its activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.MediaPlayerActivity;

public final class MediaCloseClickListener implements View.OnClickListener {

	private MediaPlayerActivity activity;
	
	public MediaCloseClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
