/*
 * A click on a tab stores its action item as the gallery's selected action and then refreshes the
 * gallery to load it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CListGalleryView;

final class GalleryTextClickListener implements View.OnClickListener {
    private GalleryTextAdapter adapter;
    private ActionItem item;

    GalleryTextClickListener(GalleryTextAdapter galleryTextAdapter, ActionItem item) {
        this.adapter = galleryTextAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        CListGalleryView.setSelectedAction(this.adapter.gallery, this.item);
        CListGalleryView.refresh(this.adapter.gallery);
    }
}
