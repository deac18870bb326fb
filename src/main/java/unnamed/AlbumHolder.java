/*
 * Carries the picker's view to the camera cell's PhotoCaptureListener.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopAlbumView;

/** The picker's camera cell. */
final class AlbumHolder {
    final WeShopAlbumView view;

    AlbumHolder(WeShopAlbumView view) {
        this.view = view;
    }
}
