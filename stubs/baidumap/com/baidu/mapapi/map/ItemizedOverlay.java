package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK 2.x marker layer. It keeps its items; a tap on the map at an
 * item's point (onTap(GeoPoint, MapView), which the map calls) is a tap on that item (onTap(int)).
 */
public class ItemizedOverlay<T extends OverlayItem> extends Overlay {
    private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

    public ItemizedOverlay(Drawable marker, MapView mapView) {
    }

    public void addItem(List<OverlayItem> list) {
        items.addAll(list);
    }

    protected boolean onTap(int index) {
        return false;
    }

    public boolean onTap(GeoPoint point, MapView mapView) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPoint().equals(point)) {
                return onTap(i);
            }
        }
        return false;
    }
}
