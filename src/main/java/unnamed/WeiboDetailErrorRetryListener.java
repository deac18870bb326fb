/*
 * Retry-button handler for the load-error dialog: it runs the detail page's load runnable on a new
 * thread and shows the progress dialog while the load runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.WeiboDetailPageView;

final class WeiboDetailErrorRetryListener implements DialogInterface.OnClickListener {
    private ErrorDialogShower parent;

    WeiboDetailErrorRetryListener(ErrorDialogShower shower) {
        parent = shower;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new Thread(WeiboDetailPageView.getLoadRunnable(parent.owner.pageView)).start();
        WeiboDetailPageView.getProgressDialog(parent.owner.pageView).show();
    }
}
