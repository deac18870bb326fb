package unnamed;

import android.app.Activity;

/** The activity that a status is shown over. */
final class ActivityHolder {
    /**
     * showError sets this before it posts its runnable.
     */
    Activity activity;
}
