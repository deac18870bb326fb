package unnamed;

import cn.ralrotra.client3475370.view.CommodityDetailPageView;

/**
 * Dismiss callback that hands the view's host activity back to the view, so the page is redrawn
 * against the current activity.
 */
public final class CommodityDetailUpdater implements DismissCallback {
    private CommodityDetailPageView detailView;

    public CommodityDetailUpdater(CommodityDetailPageView view) {
        detailView = view;
    }

    @Override
    public final void onDismiss() {
        CommodityDetailPageView.a(detailView,
                CommodityDetailPageView.b(detailView));
    }
}
