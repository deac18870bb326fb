/*
 * Asks ApiClient for a price on a worker thread, using the SKU's shop and sku ids, the view's
 * quantity and the current receiver id. It then posts a ReceiverPriceResultRunnable with the
 * result to the view's UI handler. On an exception the trace is logged and nothing is posted.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

final class ReceiverPriceTask implements Runnable {
    final ReceiverInfoResultListener resultListener;

    ReceiverPriceTask(ReceiverInfoResultListener listener) {
        resultListener = listener;
    }

    @Override
    public final void run() {
        try {
            // Reads the receiver id that ReceiverInfoResultListener stored just before starting
            // this thread.
            PriceResult priceResult = ApiClient.calculatePrice(WeShopOrderSubmitView.getActivity(resultListener.orderView), WeShopOrderSubmitView.getSkuInfo(resultListener.orderView).shopId, WeShopOrderSubmitView.getQuantity(resultListener.orderView), WeShopOrderSubmitView.getReceiverId(resultListener.orderView), WeShopOrderSubmitView.getSkuInfo(resultListener.orderView).skuId);
            WeShopOrderSubmitView.getUiHandler(resultListener.orderView).post(new ReceiverPriceResultRunnable(this, priceResult));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
