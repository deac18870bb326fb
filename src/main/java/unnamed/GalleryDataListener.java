/*
 * Forwards the gallery's latest load result to its activity's applyPageResult once data is ready.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListGalleryView;

//处理图集的数据
public final class GalleryDataListener implements LoadCallback {

    private CListGalleryView gallery;

    public GalleryDataListener(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onDataReady() {
        CListGalleryView.getActivity(gallery).applyPageResult(CListGalleryView.getResult(gallery));
    }
}
