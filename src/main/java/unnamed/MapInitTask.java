package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Sets up the map from the loaded result: it centers the map on the first item, adds markers and
 * attaches a hidden popup.
 */
public final class MapInitTask implements Runnable {
	private CListMapView mapView;

	public MapInitTask(CListMapView view) {
		mapView = view;
	}

	@Override
	public final void run() {
		// Coordinates are in degrees times 1E6, for example 39.915 gives 39915000. This step
		// throws on an empty list or a blank coordinate on the first item.
		GeoPoint geoPoint = new GeoPoint(
				(int) (Double.parseDouble(((ListItem) CListMapView.getResult(mapView).listItems
						.get(0)).info.mapItem.latitude) * 1E6), (int) (Double.parseDouble(((ListItem) CListMapView
						.getResult(mapView).listItems.get(0)).info.mapItem.longitude) * 1E6));

		CListMapView.getMapController(mapView).setZoom(14);
		CListMapView.getMapController(mapView).setCenter(geoPoint);
		CListMapView.getMapController(mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);

		Drawable icon_add = mapView.getResources().getDrawable(
				R.drawable.map_add);
		icon_add.setBounds(0, 0, icon_add.getIntrinsicWidth(),
				icon_add.getIntrinsicHeight());
		// The overlay constructor fills the overlay items list, which is why addItem must come
		// after it.
		CListMapView.setItemOverlay(mapView, new MapItemOverlay(mapView, icon_add,
				CListMapView.getResult(mapView).listItems, CListMapView.getMapView()));

		CListMapView.getMapView().getOverlays().add(CListMapView.getItemOverlay(mapView));

		CListMapView.getItemOverlay(mapView).addItem(CListMapView.getOverlayItems(mapView));
		CListMapView.getMapView().refresh();

		CListMapView.setPopupView(CListMapView
				.getActivity(mapView)
				.getLayoutInflater()
				.inflate(R.layout.map_popup_overlay,
						null));
		// The popup starts with no GeoPoint and stays hidden until a marker tap positions it.
		CListMapView.getMapView().addView(
				CListMapView.getPopupView(),
				new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
						MapView.LayoutParams.WRAP_CONTENT, null,
						0));
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
