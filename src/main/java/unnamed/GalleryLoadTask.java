/*
 * Loads a gallery page on a background thread. It marks the gallery as loading, fetches the list
 * for the current action item, page index and request parameter, stores the result and dismisses
 * the loading dialog. A failed status is posted to the handler as a result dialog and a good one
 * goes to showResult. An exception resets the loading flag and posts an error dialog that offers a
 * retry.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListGalleryView;

public final class GalleryLoadTask implements Runnable {

    /**
     * Package-private so posted runnables and their button listeners can reach the gallery.
     */
    final CListGalleryView gallery;

    public GalleryLoadTask(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void run() {
        CListGalleryView.setLoading(gallery, true);
        try {
            CListGalleryView.setResult(gallery, ApiClient.loadList(CListGalleryView.getActivity(gallery), CListGalleryView.getActionItem(gallery), "", CListGalleryView.getPageIndex(gallery), 0, CListGalleryView.getRequestParam(gallery)));
            CListGalleryView.setFirstLoad(gallery, false);
            CListGalleryView.getLoadingDialog(gallery).dismiss();
            if (!CListGalleryView.getResult(gallery).status.success) {
                this.gallery.handler.post(new GalleryLoadResultPoster(this, CListGalleryView.getResult(gallery).status, CListGalleryView.getResult(gallery).status.message));
            } else {
                CListGalleryView.showResult(gallery);
            }
        } catch (Exception e) {
            CListGalleryView.getLoadingDialog(gallery).dismiss();
            CListGalleryView.setLoading(gallery, false);
            this.gallery.handler.post(new GalleryLoadErrorDialog(this, e));
        }
    }
}
