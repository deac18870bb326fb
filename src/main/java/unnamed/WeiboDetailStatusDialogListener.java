/*
 * Click handler for a choice dialog built from a status result. An index below the action count
 * launches that action, and the index just after the actions restarts the detail page load on a
 * new thread unless the result sets noRetry. Any other index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.WeiboDetailPageView;

/**
 * Handles a choice from the list of action items.
 */
public final class WeiboDetailStatusDialogListener implements DialogInterface.OnClickListener {
    private WeiboDetailPageView view;
    private StatusResult result;
    private Context context;
    private CharSequence[] items;

    public WeiboDetailStatusDialogListener(WeiboDetailPageView view, StatusResult result, Context context, CharSequence[] items) {
        this.view = view;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Example: with 3 actions, entries 0 to 2 launch actions, entry 3 reloads when noRetry is
        // false, and entry 4 or higher is ignored.
        if (which < result.actions.size()) {
            ActionLauncher.launch(context, result.actions.get(which), null);
        } else if (which == result.actions.size() && !result.noRetry) {

            // the entry after the actions reloads the page.
            new Thread(WeiboDetailPageView.getLoadRunnable(view)).start();
        }
    }
}
