/*
 * Posted by ShopItemsLoader when the server reports a failure. On the UI thread it closes the
 * loading dialog, stops load-more and shows the status message from the response.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopShopHomeView;

final class ShopItemsLoadFailedUpdater implements Runnable {
    private ShopItemsLoader task;
    private ResponseWrapper response;

    ShopItemsLoadFailedUpdater(ShopItemsLoader task, ResponseWrapper response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        WeShopShopHomeView.getLoadingDialog(task.view).dismiss();
        WeShopShopHomeView.getListView(task.view).stopLoadMore();
        WeShopShopHomeView.showMessage(task.view, WeShopShopHomeView.getActivity(task.view), response.status.message);
        // When no adapter has been created yet, the list is given a null adapter explicitly
        // instead of being left as it is.
        if (WeShopShopHomeView.getAdapter(task.view) == null) {
            WeShopShopHomeView.getListView(task.view).setAdapter(null);
        }
    }
}
