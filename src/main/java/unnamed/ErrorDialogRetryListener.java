package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.CommodityDetailPageView;

/**
 * Retry choice on the load-error dialog: shows the progress dialog again and reruns the loader
 * from getLoader on a new thread.
 */
final class ErrorDialogRetryListener implements
        android.content.DialogInterface.OnClickListener {
    private CommodityDetailErrorRunnable owner;

    ErrorDialogRetryListener(CommodityDetailErrorRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Progress is shown first so the user sees activity before the background fetch starts.
        CommodityDetailPageView.getProgressDialog(owner.owner.detailView)
                .show();
        (new Thread(
                CommodityDetailPageView
                        .getLoader(owner.owner.detailView))).start();
    }
}
