package unnamed;

/** Called when the hosting activity is destroyed. */
public interface DestroyCallback {
    /**
     * Called once the host activity is destroyed, not on pause or stop.
     */
    void onDestroy();
}
