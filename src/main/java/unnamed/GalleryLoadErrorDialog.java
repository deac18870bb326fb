/*
 * Runnable posted to the gallery's handler when loading throws; it shows an alert with the
 * exception message, a retry button and a close button. Any failure while building the dialog is
 * ignored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListGalleryView;

final class GalleryLoadErrorDialog implements Runnable {
    GalleryLoadErrorDialog(GalleryLoadTask loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    /**
     * Package-private so both button listeners can reach the gallery through it.
     */
    final GalleryLoadTask loader;
    private Exception error;

    @Override
    public final void run() {
        try {
            //向用户报错
            new AlertDialog.Builder(CListGalleryView.getActivity(loader.gallery)).setIcon(R.drawable.info).setTitle(R.string.dialog_tip).setMessage(error.getMessage())
                    .setPositiveButton(R.string.dialog_retry, new GalleryErrorRetryListener(this))
                    .setNegativeButton(R.string.dialog_close, new GalleryErrorExitListener(this)).show();
        } catch (Exception e) {
        }
    }
}
