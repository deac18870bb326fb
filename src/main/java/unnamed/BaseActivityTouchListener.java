/*
 * Touch handler that closes the activity's popups on any touch on the view. It returns false, so
 * the view still handles the event as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3475370.BaseActivity;

public final class BaseActivityTouchListener implements View.OnTouchListener {
	private BaseActivity activity;
	
	public BaseActivityTouchListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent me) {
		activity.dismissPopups();
		return false;
	}
}
