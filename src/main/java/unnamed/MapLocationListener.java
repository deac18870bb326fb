/*
 * Copies each received location's latitude, longitude, radius and direction into the view's
 * location data. It then pushes that data to the location overlay, refreshes the map and animates
 * the map to the position.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener {
	private CListMapView view;

	public MapLocationListener(CListMapView view) {
		this.view = view;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		// A null location is ignored, leaving the previous data in place.
		if (location == null)
			return;
		CListMapView.getLocationData(view).latitude = location.getLatitude();
		CListMapView.getLocationData(view).longitude = location.getLongitude();
		CListMapView.getLocationData(view).accuracy = location.getRadius();
		CListMapView.getLocationData(view).direction = location.getDerect();

		CListMapView.getLocationOverlay(view).setData(CListMapView.getLocationData(view));
		CListMapView.getMapView().refresh();

		// Degrees become microdegrees by truncation, so 30.5 becomes 30500000.
		GeoPoint geoPoint = new GeoPoint(
				(int) (CListMapView.getLocationData(view).latitude * 1000000),
				(int) (CListMapView.getLocationData(view).longitude * 1000000));

		// A message with what 1 from the view's handler is passed along with the animation.
		CListMapView.getMapController(view).animateTo(geoPoint,
				CListMapView.getHandler(view).obtainMessage(1));
	}

	/**
	 * Point-of-interest results are ignored.
	 */
	@Override
	public final void onReceivePoi(BDLocation poiLocation) {
	}
}
