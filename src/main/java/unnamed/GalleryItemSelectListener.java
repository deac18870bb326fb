/*
 * Reacts to gallery selection in two ways. The outer layout handles touches only while the first
 * item is selected. When the last loaded item is selected, the next page is loaded.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3475370.view.CListGalleryView;

//切换图集的监听
public final class GalleryItemSelectListener implements AdapterView.OnItemSelectedListener {

    private CListGalleryView gallery;
    private ListResult model;

    public GalleryItemSelectListener(CListGalleryView gallery, ListResult model) {
        this.gallery = gallery;
        this.model = model;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        //只有选中第一项时才允许外层布局响应触摸
        if (position == 0) {
            CListGalleryView.getActivity(gallery).contentLayout.setTouchable(true);
        } else {
            CListGalleryView.getActivity(gallery).contentLayout.setTouchable(false);
        }

        int pageIndex = CListGalleryView.getPageIndex(gallery);

        // Treats every page as holding as many items as the model passed in, e.g. 10 items and
        // pageIndex 2 give position 19.
        int lastPosition = model.listItems.size() * pageIndex - 1;

        // Skips the load when no pages remain or a load is already running; clearData false makes
        // GalleryRefreshTask append the new items rather than replace the old ones.
        if (lastPosition == position && pageIndex < CListGalleryView.getPageCount(gallery)
                && !CListGalleryView.isLoading(gallery)) {
            CListGalleryView.setClearData(gallery, false);
            CListGalleryView.nextPage(gallery);
            new Thread(CListGalleryView.getLoadTask(gallery)).start();//要加载下一页
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
