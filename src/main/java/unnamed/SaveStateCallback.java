package unnamed;

import android.os.Bundle;

/** Keeps a view's state when the hosting activity saves its state. */
public interface SaveStateCallback {
    /**
     * Adds this view's state to the bundle the activity is saving.
     */
    void saveState(Bundle outState);
}
