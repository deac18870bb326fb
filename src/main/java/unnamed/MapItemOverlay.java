/*
 * Places a marker on the map for each list item with a location and reacts to taps on those
 * markers. A first tap on a marker shows the popup with its item's title and records that marker
 * as selected. A second tap on the same marker runs the item's default action.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3475370.MapCardActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapItemOverlay extends ItemizedOverlay {
	private GeoPoint[] points;
	private ArrayList items;
	private TextView title;
	private CListMapView mapView;

	public MapItemOverlay(CListMapView view, Drawable marker,
			ArrayList items, MapView mapView) {
		super(marker, mapView);
		this.mapView = view;
		this.items = new ArrayList();
		// Items with a blank latitude or longitude get a null point and no overlay item; only the
		// items with a marker are kept, so overlay indexes match item indexes.
		points = new GeoPoint[items.size()];
		for (int x = 0; x < points.length; x++) {
			if (!((ListItem) items.get(x)).info.mapItem.latitude.equals("")
					&& !((ListItem) items.get(x)).info.mapItem.longitude.equals("")) {
				// Degrees are scaled by 1E6 and truncated to int, so latitude 30.5 becomes
				// 30500000. A non-numeric string makes parseDouble throw out of the constructor.
				points[x] = new GeoPoint((int) (Double
						.parseDouble(((ListItem) items.get(x)).info.mapItem.latitude) * 1E6),
						(int) (Double
								.parseDouble(((ListItem) items.get(x)).info.mapItem.longitude) * 1E6));
				// The overlay item goes into the view's shared list, which MapInitTask later reads
				// for the centre point and adds to the overlay.
				CListMapView.getOverlayItems(view).add(
						new OverlayItem(points[x], "", ""));
				this.items.add(items.get(x));
			}
		}

	}

	@Override
	protected final boolean onTap(int i) {
		// A repeat tap on the selected marker acts on its item; a tap on any other marker only
		// moves the popup there.
		if (CListMapView.getSelectedIndex(mapView) == i) {
			ListItem item = (ListItem) items
					.get(CListMapView.getSelectedIndex(mapView));
			// An item without actions ignores the repeat tap, which is still reported as handled.
			if (item.actions != null && item.actions.size() > 0) {
				// The first action is the fallback, replaced by the first one flagged isDefault.
				ActionItem actionItem = item.actions.get(0);
				for (int c = 0; c < item.actions.size(); c++) {
					if (item.actions.get(c).isDefault) {
						actionItem = item.actions.get(c);
						break;
					}
				}
				if (actionItem != null) {
					// Selection resets to -1 before acting, so the next tap on this marker shows
					// the popup again.
					CListMapView.setSelectedIndex(mapView, -1);
					// Type 16 opens MapCardActivity with the item's map data in the mapitem extra
					// and isExtends set to true. All other types go through ActionLauncher.
					if (actionItem.type != 16) {
						ActionLauncher.launch(
								CListMapView.getActivity(mapView), actionItem, null);
					} else {
						Intent intent = new Intent(
								CListMapView.getActivity(mapView),
								MapCardActivity.class);
						intent.putExtra("isExtends", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putSerializable("mapitem", item.info.mapItem);
						intent.putExtras(bundle);
						CListMapView.getActivity(mapView).startActivity(intent);
					}
					return true;
				} else
					return true;
			}
		} else {
			GeoPoint pt = CListMapView.getOverlayItems(mapView)
					.get(i).getPoint();
			// The popup is re-anchored at the tapped marker's point, and its title is read from
			// the kept item at the same index.
			CListMapView.getMapView().updateViewLayout(
					CListMapView.getPopupView(),
					new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
							MapView.LayoutParams.WRAP_CONTENT, pt,
							1));
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			title = (TextView) CListMapView.getPopupView().findViewById(
					R.id.title);
			title.setText(((ListItem) items.get(i)).info.mapItem.title);
			CListMapView.setSelectedIndex(mapView, i);
		}
		return true;
	}

	/**
	 * Any tap on the map hides the popup before the base class handles the tap, and the selected
	 * index is left as it was.
	 */
	@Override
	public final boolean onTap(GeoPoint p, MapView mapView) {
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(p, mapView);
	}
}
