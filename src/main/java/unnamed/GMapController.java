/*
 * Drives the markers of a Google map list. refresh() loads the list on a new thread and reports a
 * failed status or an exception through ActionLauncher.showError. On success it posts showMarkers
 * to the view's handler, so the map changes on the UI thread. showMarkers clears the map and the
 * markers list, adds one titled marker for each item with both coordinates, and zooms to the
 * first. handleTouch hides the info window of every listed marker.
 */
package unnamed;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListGMapView;

/**
 * The Google map list's markers: refresh() loads the list and puts a marker on each item that has
 * a place, the map centred on the first; a touch on the map closes the open info window.
 */
public final class GMapController {
    private final CListGMapView view;
    private final ActionItem actionItem;
    public final ArrayList<Marker> markers = new ArrayList<Marker>();

    public GMapController(CListGMapView view, ActionItem actionItem) {
        this.view = view;
        this.actionItem = actionItem;
    }

    public void refresh() {
        new Thread() {
            public void run() {
                try {
                    final ListResult result = ApiClient.loadList(view, actionItem, "", 1, 0, "");
                    if (!result.status.success) {
                        // On a failed status nothing is posted, so the markers already on the map
                        // stay as they were.
                        ActionLauncher.showError(view, result.status.message, result.status);
                        return;
                    }
                    view.handler.post(new Runnable() {
                        public void run() {
                            showMarkers(result);
                        }
                    });
                } catch (Exception e) {
                    ApiClient.logError("AppDebug", "map list", e);
                    ActionLauncher.showError(view, view.getString(R.string.load_failed), null);
                }
            }
        }.start();
    }

    public void handleTouch() {
        for (Marker marker : markers) {
            marker.hideInfoWindow();
        }
    }

    private void showMarkers(ListResult result) {
        // The map and the list are cleared together so that markers holds exactly what is on the
        // map, and handleTouch reaches every info window.
        CListGMapView.getMap(view).clear();
        markers.clear();
        for (ListItem item : result.listItems) {
            MapItem place = item.info.mapItem;
            // Only items whose latitude and longitude are both non-empty get a marker; the others
            // are skipped.
            if (place.latitude.length() > 0 && place.longitude.length() > 0) {
                LatLng point = new LatLng(Double.parseDouble(place.latitude), Double.parseDouble(place.longitude));
                // An empty list means this is the first placed item, so the camera zooms to level
                // 14 on the first item with coordinates, which may not be the first row.
                if (markers.isEmpty()) {
                    CListGMapView.getMap(view).animateCamera(CameraUpdateFactory.newLatLngZoom(point, 14.0F));
                }
                markers.add(CListGMapView.getMap(view).addMarker(new MarkerOptions().position(point).title(place.title)));
            }
        }
    }
}
