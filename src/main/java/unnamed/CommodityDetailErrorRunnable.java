/*
 * Shows a load-error dialog on the page's activity, using the exception's message as its text.
 * Retry goes to ErrorDialogRetryListener, and OK goes to ErrorDialogCancelListener, which finishes
 * the activity. Any exception while building or showing the dialog is caught and printed, so it
 * does not reach the handler that posted this runnable.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CommodityDetailPageView;

final class CommodityDetailErrorRunnable implements Runnable {
    /**
     * Package-visible so that both dialog listeners can reach owner.detailView through this
     * runnable.
     */
    final CommodityHtmlLoader owner;
    private Exception error;

    CommodityDetailErrorRunnable(CommodityHtmlLoader owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            (new AlertDialog.Builder(
                    CommodityDetailPageView.getActivity(owner.detailView))
                    .setIcon(R.drawable.alert_icon)
                    .setTitle(R.string.info)
                    .setMessage(error.getMessage())
                    .setPositiveButton(
                            R.string.dialog_retry,
                            new ErrorDialogRetryListener(this))
                    .setNegativeButton(
                            R.string.ok,
                            new ErrorDialogCancelListener(this)))
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
