/*
 * Saves the map view's state into the given Bundle on request; the constructor does not keep its
 * view argument.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3475370.view.CListMapView;

public final class MapSaveStateListener implements SaveStateCallback {

	public MapSaveStateListener(CListMapView view) {
	}

	@Override
	public final void saveState(Bundle outState) {
		CListMapView.getMapView().onSaveInstanceState(outState);
	}
}
