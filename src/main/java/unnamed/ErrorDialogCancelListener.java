/*
 * OK choice on the load-error dialog. It closes the page by finishing the activity, reached
 * through the error runnable's owner loader and its detailView.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.CommodityDetailPageView;

final class ErrorDialogCancelListener implements
        android.content.DialogInterface.OnClickListener {
    private CommodityDetailErrorRunnable owner;

    ErrorDialogCancelListener(CommodityDetailErrorRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getActivity(owner.owner.detailView)
                .finish();
    }
}
