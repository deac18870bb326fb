package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.GooglePlayServicesClient;

/**
 * Stand-in for Google Play services' old location client. Once connected it gives the device's
 * last location: the static {@code lastLocation}, which starts at a fixed place and which a test
 * may set.
 */
public class LocationClient implements GooglePlayServicesClient {
    public static Location lastLocation = new Location("fused");

    static {
        lastLocation.setLatitude(39.915);
        lastLocation.setLongitude(116.404);
    }

    private boolean connected;

    public LocationClient(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failed) {
    }

    /**
     * Connects at once and never calls onConnected, unlike Play services.
     */
    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public Location getLastLocation() {
        return lastLocation;
    }
}
