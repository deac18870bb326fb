/*
 * A click on a gallery image restarts the gallery from page 1 with that image's actionParam and
 * tells the next refresh to clear the old data.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CListGalleryView;

final class GalleryImageClickListener implements View.OnClickListener {
    private GalleryImageAdapter adapter;
    private GridImageItem item;

    GalleryImageClickListener(GalleryImageAdapter galleryImageAdapter, GridImageItem item) {
        this.adapter = galleryImageAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The page, parameter and clear flag are set before the load thread starts because
        // GalleryLoadTask reads them when it runs; that task also dismisses the new dialog.
        CListGalleryView.setPageIndex(this.adapter.gallery, 1);
        CListGalleryView.getActionItem(this.adapter.gallery).actionParam = this.item.actionParam;
        CListGalleryView.setClearData(this.adapter.gallery, true);//重新加载时清空原有数据
        CListGalleryView.setLoadingDialog(this.adapter.gallery, LoadingDialog.create(v.getContext()));
        CListGalleryView.getLoadingDialog(this.adapter.gallery).show();//显示等待层
        new Thread(CListGalleryView.getLoadTask(this.adapter.gallery)).start();//这里开始加载数据
    }
}
