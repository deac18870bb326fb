/*
 * Cleanup that ShopItemsLoader posts to the UI thread when loading throws: it closes the loading
 * dialog and ends the list's load-more state, and shows no message.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopShopHomeView;

final class ShopItemsLoadErrorUpdater implements Runnable {
    private ShopItemsLoader task;

    ShopItemsLoadErrorUpdater(ShopItemsLoader task) {
        this.task = task;
    }

    @Override
    public void run() {
        WeShopShopHomeView.getLoadingDialog(task.view).dismiss();
        WeShopShopHomeView.getListView(task.view).stopLoadMore();
    }
}
