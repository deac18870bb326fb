package unnamed;

/** Called when the screen's error or loading dialog goes away. */
public interface DismissCallback {
    /**
     * Called for both the error and the loading dialog going away.
     */
    void onDismiss();
}
