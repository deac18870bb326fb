/*
 * Close button of the gallery load-error dialog: finishes the gallery's activity, reaching the
 * gallery through the dialog runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.CListGalleryView;

final class GalleryErrorExitListener implements DialogInterface.OnClickListener {
    GalleryErrorExitListener(GalleryLoadErrorDialog owner) {
        this.owner = owner;
    }

    private GalleryLoadErrorDialog owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGalleryView.getActivity(owner.loader.gallery).finish();
    }
}
