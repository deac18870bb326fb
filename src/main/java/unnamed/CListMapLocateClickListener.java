/*
 * Answers each click by posting a MapLocateToggleTask to the map view's handler, which then turns
 * location tracking on or off.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CListMapView;

public final class CListMapLocateClickListener implements View.OnClickListener {

	final CListMapView view;

	public CListMapLocateClickListener(CListMapView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		CListMapView.getHandler(view).post(new MapLocateToggleTask(this));
	}
}
