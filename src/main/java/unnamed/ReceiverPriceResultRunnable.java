/*
 * Updates the order view held by the task's result listener from a PriceResult. On success it
 * stores the result and sets the discount and the freight, each falling back to zero when its part
 * is missing or empty. It then recomputes and shows the total and applies the chosen coupon last.
 * On failure it shows the status message. It changes views, so it must run on the UI thread.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

/**
 * Applies the price for a newly chosen receiver: discount, freight and the total of the count
 * that the order holds; a chosen coupon stands in the discount's place.
 */
final class ReceiverPriceResultRunnable implements Runnable {
    private PriceResult result;
    private ReceiverPriceTask task;

    ReceiverPriceResultRunnable(ReceiverPriceTask priceTask, PriceResult priceResult) {
        task = priceTask;
        result = priceResult;
    }

    @Override
    public final void run() {
        WeShopOrderSubmitView orderView = task.resultListener.orderView;
        if (result.status.success) {
            WeShopOrderSubmitView.setPriceResult(orderView, result);
            // A discount counts only when count is positive and the amount string is non-empty;
            // parseDouble throws on a non-numeric amount.
            if (result.discountInfo.count > 0 && result.discountInfo.value != null && result.discountInfo.value.amount != null && !result.discountInfo.value.amount.equals(""))
                WeShopOrderSubmitView.setDiscount(orderView, Double.parseDouble(result.discountInfo.value.amount));
            else
                WeShopOrderSubmitView.setDiscount(orderView, 0.0D);
            if (result.freightInfo != null && result.freightInfo.fee != null && result.freightInfo.fee.amount != null && !result.freightInfo.fee.amount.equals(""))
                WeShopOrderSubmitView.setFreight(orderView, Double.parseDouble(result.freightInfo.fee.amount));
            else
                WeShopOrderSubmitView.setFreight(orderView, 0.0D);
            // Total is unit price times quantity, minus discount, plus freight. For example 25.00
            // × 2 − 5 + 8 = 53.00, which the next line shows as "53.00" after the prefix.
            WeShopOrderSubmitView.setTotal(orderView, Double.parseDouble(WeShopOrderSubmitView.getSkuInfo(orderView).price.amount) * WeShopOrderSubmitView.getQuantity(orderView) - WeShopOrderSubmitView.getDiscount(orderView) + WeShopOrderSubmitView.getFreight(orderView));
            WeShopOrderSubmitView.getTotalText(orderView).setText(WeShopOrderSubmitView.getPricePrefix(orderView) + String.format("%.2f", WeShopOrderSubmitView.getTotal(orderView)));
            WeShopOrderSubmitView.applyChosenCoupon(orderView);
        } else {
            WeShopOrderSubmitView.showMessage(orderView, WeShopOrderSubmitView.getActivity(orderView), result.status.message);
        }
    }
}
