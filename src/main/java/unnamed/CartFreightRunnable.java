/*
 * Asks the server for the cart's freight on a worker thread. The request uses the cart id, the
 * receiver's city id and the receiver id stored in the view. The parsed FreightResult is posted to
 * the view's UI handler, where CartFreightResultRunnable applies it.
 */
package unnamed;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopOrderCartView;

final class CartFreightRunnable implements Runnable {

    CartFreightRunnable(CartActivityResultListener resultListener, ReceiverInfo receiver) {
        this.listener = resultListener;
        this.receiverInfo = receiver;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopOrderCartView.getActivity(listener.view);
            String cartId = WeShopOrderCartView.getCartId(listener.view);
            int cityId = receiverInfo.cityId;
            // The receiver id comes from the view, not from receiverInfo;
            // CartActivityResultListener stores it there before starting this thread.
            long receiverId = WeShopOrderCartView.getReceiverId(listener.view);
            String url = ApiConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + ApiConfig.pageExtension + "?" + "&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId + ApiConfig.getCommonParams(activity);

            // A failure in the request or in parsing ends in the catch below, so no result
            // runnable is posted.
            FreightResult freightResult = new FreightResult(HttpClient.request(activity, url, 0, true, false));
            WeShopOrderCartView.getUiHandler(listener.view).post(new CartFreightResultRunnable(this, freightResult));
        } catch (Exception exception) {
            // The totals keep their previous freight, and the user is told that loading failed.
            exception.printStackTrace();
            WeShopOrderCartView.getUiHandler(listener.view).post(new Runnable() {
                public void run() {
                    WeShopOrderCartView.showMessage(listener.view, WeShopOrderCartView.getActivity(listener.view), WeShopOrderCartView.getActivity(listener.view).getString(R.string.load_failed));
                }
            });
        }
    }

    final CartActivityResultListener listener;
    private ReceiverInfo receiverInfo;


}
