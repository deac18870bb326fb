package com.google.android.gms.maps;

/** Stand-in for Google maps' UI settings: keeps the compass switch. */
public final class UiSettings {
    private boolean compass;

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
