/*
 * As a DataCallback, onRefresh hands the view's current page to its activity's applyPageResult,
 * the same final call CommodityDetailBinder makes after binding.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CommodityDetailPageView;

public final class CommodityDetailRefresher implements DataCallback {
    private CommodityDetailPageView detailView;

    public CommodityDetailRefresher(CommodityDetailPageView view) {
        detailView = view;
    }

    @Override
    public final void onRefresh() {
        CommodityDetailPageView.getActivity(detailView).applyPageResult(CommodityDetailPageView.getPage(detailView));
    }
}
