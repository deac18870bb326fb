/*
 * Toggles the map's my-location display on each run. Turning it off disables the my-location layer
 * and compass and shows the normal locate button. Turning it on enables both and shows the
 * selected button. It then opens the system location settings if location service is off, or
 * otherwise animates the camera to the client's last known position at zoom 14.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MapLocateRunnable implements Runnable {
	private MapLocateClickListener listener;
	MapLocateRunnable(MapLocateClickListener listener) {
		this.listener = listener;
	}
	@Override
	public final void run() {
		// The direction is decided by the view's stored flag, not by the map, so setMyLocationOn
		// below must keep that flag in step with each change.
		if (CListGMapView.isMyLocationOn(listener.mapView)) {
			CListGMapView.getMap(listener.mapView).setMyLocationEnabled(false);
			CListGMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.map_locate_normal);
			CListGMapView.getMap(listener.mapView).getUiSettings().setCompassEnabled(false);
            CListGMapView.setMyLocationOn(listener.mapView, false);
		} else {
			CListGMapView.getMap(listener.mapView).setMyLocationEnabled(true);
			CListGMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.map_locate_select);
			CListGMapView.getMap(listener.mapView).getUiSettings().setCompassEnabled(true);
            CListGMapView.setMyLocationOn(listener.mapView, true);
		    if (!CListGMapView.isLocationServiceEnabled(listener.mapView)) {
	            // The toggle is already on when the settings screen opens, so the next click turns
	            // it off rather than trying to locate again.
	            listener.mapView.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		    } else {
		    	// The camera moves only when a client exists, is connected and has a fix. Otherwise
		    	// the map keeps its position.
		    	if (CListGMapView.getLocationClient(listener.mapView) != null
	    				&& CListGMapView.getLocationClient(listener.mapView).isConnected()
	    				&& CListGMapView.getLocationClient(listener.mapView).getLastLocation() != null) {
	    			// Latitude and longitude are read from separate getLastLocation calls; the
	    			// null check above covers only the call made in the condition.
	    			CListGMapView.getMap(listener.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
    						CListGMapView.getLocationClient(listener.mapView).getLastLocation().getLatitude(), 
    						CListGMapView.getLocationClient(listener.mapView).getLastLocation().getLongitude()), 14.0F));
	    		}
		    }
		    
		}
	}
}
