/*
 * Merges a freshly loaded page into the gallery's lists and adapters, then hands the result to the
 * activity and clears the loading flag. It first either clears both lists or strips a trailing
 * LoadMoreItem placeholder. It then sets the page index from the result and appends the list items
 * or, when there are none, the grid items. The first page installs a new adapter; later pages
 * reuse the current adapter and notify it.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListGalleryView;

public final class GalleryRefreshTask implements Runnable {

    private CListGalleryView gallery;

    public GalleryRefreshTask(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void run() {
        //需要清空原有数据
        if (CListGalleryView.isClearData(gallery)) {
            CListGalleryView.getListItems(gallery).clear();
            CListGalleryView.getImageItems(gallery).clear();
        } else {
            //需要将原有的【加载中】状态清除掉
            if (CListGalleryView.getListItems(gallery).size() > 0 && CListGalleryView.getListItems(gallery).get(CListGalleryView.getListItems(gallery).size() - 1) instanceof LoadMoreItem) {
                CListGalleryView.getListItems(gallery).remove(CListGalleryView.getListItems(gallery).size() - 1);
                // With only one page no later merge will refresh the adapter, so it is notified
                // here right after the placeholder is removed.
                if (CListGalleryView.getPageCount(gallery) == 1) {
                    GalleryPictureAdapter adapter = (GalleryPictureAdapter) CListGalleryView.getGallery(gallery).getAdapter();
                    adapter.items = CListGalleryView.getListItems(gallery);
                    adapter.notifyDataSetChanged();
                }
            }
            // A trailing LoadMoreItem in the image list gets the same treatment as the placeholder
            // above.
            if (CListGalleryView.getImageItems(gallery).size() > 0 && CListGalleryView.getImageItems(gallery).get(CListGalleryView.getImageItems(gallery).size() - 1) instanceof LoadMoreItem) {
                CListGalleryView.getImageItems(gallery).remove(CListGalleryView.getImageItems(gallery).size() - 1);
                if (CListGalleryView.getPageCount(gallery) == 1) {
                    GalleryImageAdapter adapter = (GalleryImageAdapter) CListGalleryView.getGallery(gallery).getAdapter();
                    adapter.items = CListGalleryView.getImageItems(gallery);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        //更新页码信息
        if (CListGalleryView.getListItems(gallery).size() > 0 || CListGalleryView.getImageItems(gallery).size() > 0) {
            CListGalleryView.setPageIndex(gallery, CListGalleryView.getResult(gallery).pageInfo.pageNo);
        } else {
            //初始的话
            gallery.initPageIndex(CListGalleryView.getResult(gallery).pageInfo.pageNo);
        }
        // List items take priority, so grid items in the same result are ignored.
        if (CListGalleryView.getResult(gallery).listItems.size() > 0) {
            for (ListItem item : CListGalleryView.getResult(gallery).listItems) {
                CListGalleryView.getListItems(gallery).add(item);
            }
            //第一页时新建适配器，之后只刷新数据
            if (CListGalleryView.getPageIndex(gallery) > 1) {
                // A failed cast, such as when the current adapter is of the other kind, is ignored
                // and leaves the adapter unchanged.
                try {
                    GalleryPictureAdapter adapter = (GalleryPictureAdapter) CListGalleryView.getGallery(gallery).getAdapter();
                    adapter.items = CListGalleryView.getListItems(gallery);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListGalleryView.getGallery(gallery).setAdapter(new GalleryPictureAdapter(gallery, CListGalleryView.getActivity(gallery)));
            }
        } else if (CListGalleryView.getResult(gallery).gridItems.size() > 0) {
            for (GridImageItem item : CListGalleryView.getResult(gallery).gridItems) {
                CListGalleryView.getImageItems(gallery).add(item);
            }
            //第一页时新建适配器，之后只刷新数据
            if (CListGalleryView.getPageIndex(gallery) > 1) {
                try {
                    GalleryImageAdapter adapter = (GalleryImageAdapter) CListGalleryView.getGallery(gallery).getAdapter();
                    adapter.items = CListGalleryView.getImageItems(gallery);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListGalleryView.getGallery(gallery).setAdapter(new GalleryImageAdapter(gallery, CListGalleryView.getActivity(gallery)));
            }
        }
        // The loading flag that GalleryItemSelectListener checks is cleared only after the merge
        // and the activity update.
        CListGalleryView.getActivity(gallery).applyPageResult(CListGalleryView.getResult(gallery));
        CListGalleryView.setLoading(gallery, false);
    }
}
