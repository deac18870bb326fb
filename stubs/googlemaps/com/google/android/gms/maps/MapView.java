package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Google maps' map view: a plain view that holds its GoogleMap; it draws no map. */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Never null here, unlike Google Maps before its map is ready.
     */
    public GoogleMap getMap() {
        return map;
    }
}
