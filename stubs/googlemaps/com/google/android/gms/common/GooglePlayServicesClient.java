package com.google.android.gms.common;

import android.os.Bundle;

/** Stand-in for Google Play services' client callbacks (the old location client's). */
public interface GooglePlayServicesClient {
    /**
     * OnConnectionFailedListener is empty here, unlike Play services, where it has
     * onConnectionFailed.
     */
    interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onDisconnected();
    }

    interface OnConnectionFailedListener {
    }
}
