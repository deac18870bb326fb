/*
 * Recomputes an order's price off the UI thread. It reads the shop id, pending count, receiver id
 * and SKU id from the submit view, reached through the confirm listener and its click listener. It
 * then asks ApiClient.calculatePrice for the price.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

final class OrderCountPriceTask implements Runnable {
    final OrderCountConfirmListener confirmListener;

    OrderCountPriceTask(OrderCountConfirmListener listener) {
        confirmListener = listener;
    }

    @Override
    public final void run() {
        try {
            PriceResult priceResult = ApiClient.calculatePrice(WeShopOrderSubmitView.getActivity(confirmListener.clickListener.orderView), WeShopOrderSubmitView.getSkuInfo(confirmListener.clickListener.orderView).shopId, WeShopOrderSubmitView.getPendingCount(confirmListener.clickListener.orderView), WeShopOrderSubmitView.getReceiverId(confirmListener.clickListener.orderView), WeShopOrderSubmitView.getSkuInfo(confirmListener.clickListener.orderView).skuId);
            // The result goes back through the view's UI handler so the screen is updated on that
            // handler's thread; an exception is only printed and nothing is posted.
            WeShopOrderSubmitView.getUiHandler(confirmListener.clickListener.orderView).post(new OrderCountPriceResultRunnable(this ,  priceResult));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
