package unnamed;

/** Called when a list's data has arrived. */
public interface LoadCallback {
    /**
     * Takes no arguments; nothing about the data passes through it.
     */
    void onDataReady();
}
