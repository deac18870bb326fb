/*
 * Flips the map view's locating flag and applies the new state. Turning on starts the location
 * client if needed, calls initLocation, requests a location, enables the overlay compass and shows
 * the selected locate button. Turning off stops a running client, disables the compass and
 * restores the normal button.
 */
package unnamed;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListMapView;

final class MapLocateToggleTask implements Runnable {
	private CListMapLocateClickListener listener;

	MapLocateToggleTask(CListMapLocateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		CListMapView.setLocating(listener.view, !CListMapView.isLocating(listener.view));
		if (CListMapView.isLocating(listener.view)) {
			if (!CListMapView.getLocationClient(listener.view).isStarted())
				CListMapView.getLocationClient(listener.view).start();
			CListMapView.initLocation(listener.view);
			CListMapView.getLocationClient(listener.view).requestLocation();
			CListMapView.getLocationOverlay(listener.view).enableCompass();
			CListMapView.getLocateButton(listener.view).setBackgroundResource(
					R.drawable.map_locate_select);
		} else {
			if (CListMapView.getLocationClient(listener.view).isStarted())
				CListMapView.getLocationClient(listener.view).stop();
			CListMapView.getLocationOverlay(listener.view).disableCompass();
			CListMapView.getLocateButton(listener.view).setBackgroundResource(
					R.drawable.map_locate_normal);
		}
	}
}
