package unnamed;

import cn.ralrotra.client3475370.view.WeShopShopHomeView;

/**
 * Simple Runnable that refreshes the shop home view.
 */
public final class ShopHomeRefresher implements Runnable {
    private WeShopShopHomeView view;

    public ShopHomeRefresher(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Delegates to the view's static refresh so it can be posted to a handler.
        WeShopShopHomeView.refresh(view);
    }
}
