package unnamed;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

/** Shows the fetched shop in the goods detail page's seller block. */
final class ShopImageUpdateRunnable implements Runnable {
    private final ShopImageLoadTask task;
    private final DetailResult result;

    ShopImageUpdateRunnable(ShopImageLoadTask task, DetailResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        // Only result.shopInfo is used here; the rest of the detail result is ignored.
        WeShopDetailPageView.bindDetail(task.pageView, WeShopDetailPageView.getActivity(task.pageView), result.shopInfo);
    }
}
