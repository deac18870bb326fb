/*
 * A click listener that opens the options menu of the activity it was built with, whichever view
 * was clicked.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** Opens the activity's options menu. */
public final class OptionsMenuClickListener implements View.OnClickListener {
    private final Activity activity;

    public OptionsMenuClickListener(Activity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.openOptionsMenu();
    }
}
