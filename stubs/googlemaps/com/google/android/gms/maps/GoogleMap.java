package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Stand-in for Google maps' map object: it keeps its camera, my-location switch, UI settings and
 * info-window adapter; a camera move ends at once; it draws nothing, so clear() has nothing to do.
 */
public final class GoogleMap {
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private boolean myLocation;
    private InfoWindowAdapter adapter;

    /** Gives the view of a marker's info window. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    /**
     * Markers survive clear() here, unlike Google Maps, which removes them.
     */
    public Marker addMarker(MarkerOptions options) {
        return new Marker(this, options);
    }

    public void clear() {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocation;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void animateCamera(CameraUpdate update) {
        camera = update.position;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.adapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return adapter;
    }
}
