/*
 * Pauses the map view returned by CListMapView's static accessor.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListMapView;

public class CListMapPauseHelper {
	public CListMapPauseHelper(CListMapView view) {
		
	}
	
	public void pause() {
		CListMapView.getMapView().onPause();
	}
}
