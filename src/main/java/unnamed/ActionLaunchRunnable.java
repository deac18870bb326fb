package unnamed;

import android.app.Activity;

/** Opens an action from the UI thread, for work that ends on another thread. */
final class ActionLaunchRunnable implements Runnable {
    private Activity activity;
    private ActionItem item;

    ActionLaunchRunnable(Activity activity, ActionItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void run() {
        // Because the context is an Activity, launch picks mode 1, so the screen starts for result
        // 60234. No InnerItem is passed.
        ActionLauncher.launch(activity, item, null);
    }
}
