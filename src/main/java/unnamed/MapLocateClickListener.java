/*
 * On click, posts a MapLocateRunnable to the map view's handler; mapView is package-visible so
 * that runnable can reach it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CListGMapView;

/**
 * 点击事件监听
 *
 */
public final class MapLocateClickListener implements View.OnClickListener{
	final CListGMapView mapView;
	public MapLocateClickListener(final CListGMapView view){
		mapView = view;
	}
	@Override
	public final void onClick(final View v) {
		
		mapView.handler.post(new MapLocateRunnable(this));
	}
	
	
}
