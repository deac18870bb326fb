/*
 * Runnable that shows an alert with the exception's message and two buttons. Retry restarts
 * loading through WeiboDetailErrorRetryListener, and OK finishes the activity through
 * ErrorDialogFinishListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeiboDetailPageView;

final class ErrorDialogShower implements Runnable {

    /**
     * Package-visible so that both button listeners can reach the owner's page view through this
     * shower.
     */
    final HtmlLoadRunnable owner;
    private Exception error;

    ErrorDialogShower(HtmlLoadRunnable owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(owner.pageView)).setIcon(R.drawable.alert_icon)
            .setTitle(R.string.info).setMessage(error.getMessage())
            .setPositiveButton(R.string.dialog_retry, new WeiboDetailErrorRetryListener(this))
            .setNegativeButton(R.string.ok, new ErrorDialogFinishListener(this)).show();
        } catch (Exception e) {
            // If building or showing the dialog throws, the stack trace is printed and no dialog
            // appears.
            e.printStackTrace();
        }
    }
}
