/*
 * Applies a price result to the order submit view, reaching it through the task's confirm listener
 * and that listener's dialog listener. A failed status only shows its message. A successful one
 * stores the result, discount and freight, and rebuilds the total only when the count changed. The
 * buy count takes the pending count only here, so a quantity picked in the dialog becomes the
 * order's quantity once repricing succeeds.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

/**
 * Applies a repricing result: discount, freight, and, if the quantity changed, total and buy
 * count; a chosen coupon stands in the discount's place.
 */
final class OrderCountPriceResultRunnable implements Runnable {
    private PriceResult result;
    private OrderCountPriceTask task;

    OrderCountPriceResultRunnable(OrderCountPriceTask priceTask, PriceResult priceResult) {
        task = priceTask;
        result = priceResult;
    }

    @Override
    public final void run() {
        if (result.status.success) {
            WeShopOrderSubmitView.setPriceResult(task.confirmListener.clickListener.orderView, result);
            // The discount counts only when at least one is reported with a non-empty amount.
            // Otherwise it is reset to 0, so a discount from an earlier quantity is not kept.
            if (result.discountInfo.count > 0 && result.discountInfo.value != null && result.discountInfo.value.amount != null && !result.discountInfo.value.amount.equals(""))
                WeShopOrderSubmitView.setDiscount(task.confirmListener.clickListener.orderView, Double.parseDouble(result.discountInfo.value.amount));
            else
                WeShopOrderSubmitView.setDiscount(task.confirmListener.clickListener.orderView, 0.0D);
            // A missing or empty freight amount counts as no freight.
            if (result.freightInfo != null && result.freightInfo.fee != null && result.freightInfo.fee.amount != null && !result.freightInfo.fee.amount.equals(""))
                WeShopOrderSubmitView.setFreight(task.confirmListener.clickListener.orderView, Double.parseDouble(result.freightInfo.fee.amount));
            else
                WeShopOrderSubmitView.setFreight(task.confirmListener.clickListener.orderView, 0.0D);
            // With an unchanged count the total and its text stay as they were, even though
            // discount and freight were just updated.
            if (WeShopOrderSubmitView.isCountChanged(task.confirmListener.clickListener.orderView)) {
                WeShopOrderSubmitView.setCountChanged(task.confirmListener.clickListener.orderView, false);
                // Total is price × pending − discount + freight; e.g. 10 × 2 − 3 + 5 = 22. A chosen
                // coupon then takes the discount's place.
                WeShopOrderSubmitView.setTotal(task.confirmListener.clickListener.orderView, Double.parseDouble(WeShopOrderSubmitView.getSkuInfo(task.confirmListener.clickListener.orderView).price.amount) * WeShopOrderSubmitView.getPendingCount(task.confirmListener.clickListener.orderView) - WeShopOrderSubmitView.getDiscount(task.confirmListener.clickListener.orderView) + WeShopOrderSubmitView.getFreight(task.confirmListener.clickListener.orderView));
                WeShopOrderSubmitView.getTotalText(task.confirmListener.clickListener.orderView).setText((new StringBuilder()).append(WeShopOrderSubmitView.getPricePrefix(task.confirmListener.clickListener.orderView)).append(String.format("%.2f", new Object[]{Double.valueOf(WeShopOrderSubmitView.getTotal(task.confirmListener.clickListener.orderView))})).toString());
                // The pending count becomes the buy count only after the total above has been
                // computed from it.
                WeShopOrderSubmitView.getSkuInfo(task.confirmListener.clickListener.orderView).buyCount = WeShopOrderSubmitView.getPendingCount(task.confirmListener.clickListener.orderView);
                WeShopOrderSubmitView.getCountText(task.confirmListener.clickListener.orderView).setText((new StringBuilder()).append("").append(WeShopOrderSubmitView.getPendingCount(task.confirmListener.clickListener.orderView)).toString());
                WeShopOrderSubmitView.applyChosenCoupon(task.confirmListener.clickListener.orderView);
            }
        } else {
            // On failure no price field or text changes.
            WeShopOrderSubmitView.showMessage(task.confirmListener.clickListener.orderView, WeShopOrderSubmitView.getActivity(task.confirmListener.clickListener.orderView), result.status.message);
        }
    }
}
