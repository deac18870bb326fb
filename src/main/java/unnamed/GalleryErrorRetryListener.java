/*
 * Retry button of the gallery load-error dialog: shows the gallery's loading dialog again and
 * reruns its load task on a new thread, and that task dismisses the dialog when it finishes.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.CListGalleryView;

final class GalleryErrorRetryListener implements DialogInterface.OnClickListener {
    GalleryErrorRetryListener(GalleryLoadErrorDialog owner) {
        this.owner = owner;
    }

    private GalleryLoadErrorDialog owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGalleryView.getLoadingDialog(owner.loader.gallery).show();
        new Thread(CListGalleryView.getLoadTask(owner.loader.gallery)).start();
    }
}
