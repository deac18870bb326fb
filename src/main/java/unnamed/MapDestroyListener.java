/*
 * On destroy, stops the view's location client when it is not null, then destroys the map view
 * returned by CListMapView.getMapView().
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListMapView;

public final class MapDestroyListener implements DestroyCallback {
	private CListMapView view;

	public MapDestroyListener(CListMapView view) {
		this.view = view;
	}

	@Override
	public final void onDestroy() {
		if (CListMapView.getLocationClient(view) != null) {
			CListMapView.getLocationClient(view).stop();
		}
		CListMapView.getMapView().destroy();
	}
}
