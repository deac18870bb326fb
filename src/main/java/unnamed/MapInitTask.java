package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Sets up the map from the loaded result: it centers the map on the first item with a location,
 * adds markers and attaches a hidden popup.
 */
public final class MapInitTask implements Runnable {
	private CListMapView mapView;

	public MapInitTask(CListMapView view) {
		mapView = view;
	}

	@Override
	public final void run() {
		Drawable icon_add = mapView.getResources().getDrawable(
				R.drawable.map_add);
		icon_add.setBounds(0, 0, icon_add.getIntrinsicWidth(),
				icon_add.getIntrinsicHeight());
		// The overlay constructor fills the overlay items list, which is why addItem must come
		// after it.
		CListMapView.setItemOverlay(mapView, new MapItemOverlay(mapView, icon_add,
				CListMapView.getResult(mapView).listItems, CListMapView.getMapView()));
		// The map centres on the first marker, the first item with a location. This step throws
		// when no item has one.
		GeoPoint geoPoint = CListMapView.getOverlayItems(mapView).get(0).getPoint();

		CListMapView.getMapController(mapView).setZoom(14);
		CListMapView.getMapController(mapView).setCenter(geoPoint);
		CListMapView.getMapController(mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);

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
