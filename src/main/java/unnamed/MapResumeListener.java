/*
 * Resumes the map view on each refresh; the constructor does not keep its view argument.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListMapView;

public final class MapResumeListener implements DataCallback {

	public MapResumeListener(CListMapView view) {
	}

	@Override
	public final void onRefresh() {
		CListMapView.getMapView().onResume();
	}
}
