package unnamed;

import cn.ralrotra.client3475370.view.CListGalleryView;

//重新加载图集
public final class GalleryRefreshListener implements DataCallback {

    /**
     * One listener reloads exactly one gallery.
     */
    private CListGalleryView gallery;

    /**
     * Each refresh callback reloads this gallery.
     */
    public GalleryRefreshListener(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onRefresh() {
        // The reload is handed to the gallery's own refresh logic.
        CListGalleryView.refresh(gallery);
    }
}
