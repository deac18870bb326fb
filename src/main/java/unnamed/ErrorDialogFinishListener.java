/*
 * Negative-button handler for the load-error dialog built by ErrorDialogShower; clicking it
 * finishes the activity that hosts the owner's detail page view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.WeiboDetailPageView;

final class ErrorDialogFinishListener implements DialogInterface.OnClickListener {
    private ErrorDialogShower parent;

    ErrorDialogFinishListener(ErrorDialogShower shower) {
        parent = shower;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getActivity(parent.owner.pageView).finish();
    }
}
