package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK 2.x map controller: it moves its MapView's centre and zoom at
 * once; an animation "ends" right away and sends its message.
 */
public class MapController {
    private MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setZoom(int zoom) {
        mapView.zoom = zoom;
    }

    public void setCenter(GeoPoint point) {
        mapView.center = point;
    }

    public void enableClick(boolean enable) {
    }

    public void animateTo(GeoPoint point, Message message) {
        mapView.center = point;
        if (message != null) {
            message.sendToTarget();
        }
    }
}
