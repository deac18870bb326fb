/*
 * Posted by ShopItemsLoader after a successful page. On the UI thread it closes the loading
 * dialog, stops load-more and shows the view's display list, creating the adapter on the first
 * load and refreshing it on later loads.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopShopHomeView;

final class ShopItemsLoadedUpdater implements Runnable {
    private ShopItemsLoader task;

    ShopItemsLoadedUpdater(ShopItemsLoader task) {
        this.task = task;
    }

    @Override
    public void run() {
        // dismiss the loading dialog box.
        WeShopShopHomeView.getLoadingDialog(task.view).dismiss();
        WeShopShopHomeView.getListView(task.view).stopLoadMore();

        // On the first load a new ShopItemsAdapter wraps the display list and is stored on the
        // view, so every later load takes the refresh branch.
        if (WeShopShopHomeView.getAdapter(task.view) == null) {
            WeShopShopHomeView.setAdapter(task.view, new ShopItemsAdapter(task.view, WeShopShopHomeView.getActivity(task.view), WeShopShopHomeView.getDisplayList(task.view)));
            WeShopShopHomeView.getListView(task.view).setAdapter(WeShopShopHomeView.getAdapter(task.view));
        } else {
            WeShopShopHomeView.getAdapter(task.view).setItems(WeShopShopHomeView.getDisplayList(task.view));
            WeShopShopHomeView.getAdapter(task.view).notifyDataSetChanged();
            // The searching flag set by SearchActionListener is cleared only when an existing
            // adapter is refreshed, not when the adapter is first created.
            if (WeShopShopHomeView.isSearching(task.view)) {
                WeShopShopHomeView.setSearching(task.view, false);
            }
        }
    }
}
