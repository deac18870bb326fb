package unnamed;

import cn.ralrotra.client3475370.view.WeShopMyOrderView;

/**
 * Background job that fetches one page of orders, 20 per page, for the current user and page
 * index.
 */
public final class OrderLoadRunnable implements Runnable {


    public OrderLoadRunnable(WeShopMyOrderView orderView) {
        view = orderView;
    }

    @Override
    public final void run() {
        // The loading flag is set before the request. A page that does not come clears it here,
        // and gives its page back, so that the list's end asks for it again; otherwise the list
        // update clears it.
        WeShopMyOrderView.setLoading(view, true);
        try {
            // A guest gets what the shop account gives a guest: the server's offer of the shop login.
            if (WeShopMyOrderView.getActivity(view).userInfo == null) {
                UserInfoResult guest = ApiClient.getUserInfo(WeShopMyOrderView.getActivity(view));
                ActionLauncher.showError(WeShopMyOrderView.getActivity(view), guest.status.message, guest.status);
                return;
            }
            WeShopMyOrderView.setOrderResult(view,
                    ApiClient.fetchOrderList(WeShopMyOrderView.getActivity(view), WeShopMyOrderView.getActivity(view).userInfo.userId, WeShopMyOrderView.getActivity(view).actionItem.actionParam, 20, WeShopMyOrderView.getPageIndex(view)));
            // When the status is not successful, the server message is posted to the UI thread.
            // Otherwise the view handles the loaded orders.
            if (!WeShopMyOrderView.getOrderResult(view).status.success) {
                view.getClass();
                WeShopMyOrderView.setPage(view, Math.max(1, WeShopMyOrderView.getPageIndex(view) - 1));
                WeShopMyOrderView.setLoading(view, false);
                WeShopMyOrderView.getUiHandler(view).post(new OrderLoadFailureRunnable(this));
            } else {
                WeShopMyOrderView.onOrdersLoaded(view);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            WeShopMyOrderView.setPage(view, Math.max(1, WeShopMyOrderView.getPageIndex(view) - 1));
            WeShopMyOrderView.setLoading(view, false);
            // The exception text is shown on the UI thread because this code runs off it.
            WeShopMyOrderView.getUiHandler(view).post(new OrderLoadErrorRunnable(this, exception));
        }
    }



    final WeShopMyOrderView view;


}
