/*
 * Restores the map view's saved state from a Bundle, going through CListMapView's static map view
 * accessor.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3475370.view.CListMapView;

public class CListMapStateHelper {
	public CListMapStateHelper(CListMapView view) {
		
	}
	
	public void restoreState(Bundle savedInstanceState) {
		CListMapView.getMapView().onRestoreInstanceState(savedInstanceState);
	}
}
