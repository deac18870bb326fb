package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3475370.view.CommodityDetailPageView;

/**
 * Error dialog for a thrown load exception, offering retry or leaving the page.
 */
final class LoadErrorDialog3 implements Runnable {
    final CommodityHtmlLoader owner;
    private Exception error;

    LoadErrorDialog3(CommodityHtmlLoader owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        // show() can throw if the host activity is already finishing; the failure is only printed
        // so the UI thread does not crash.
        try {
            (new AlertDialog.Builder(
                    CommodityDetailPageView.b(owner.detailView))
                    .setIcon(0x7f0200a8)
                    .setTitle(0x7f070028)
                    .setMessage(error.getMessage())
                    .setPositiveButton(
                            0x7f070027,
                            new ErrorDialogRetryListener(this))
                    .setNegativeButton(
                            0x7f070029,
                            new ErrorDialogCancelListener(this)))
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
