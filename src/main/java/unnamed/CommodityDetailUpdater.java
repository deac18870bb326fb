package unnamed;

import cn.ralrotra.client3475370.view.CommodityDetailPageView;

/**
 * Dismiss callback that has the view fetch its page again.
 */
public final class CommodityDetailUpdater implements DismissCallback {
    private CommodityDetailPageView detailView;

    public CommodityDetailUpdater(CommodityDetailPageView view) {
        detailView = view;
    }

    @Override
    public final void onDismiss() {
        CommodityDetailPageView.reload(detailView,
                CommodityDetailPageView.getActivity(detailView));
    }
}
