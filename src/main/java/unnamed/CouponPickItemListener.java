/*
 * Applies the coupon tapped in the picker dialog to the order view. The coupon's type sets the
 * label, whether the code input shows, the coupon id and the new total; the dialog then closes and
 * the total text is redrawn. Type 1 takes its face value off only when the subtotal passes the
 * threshold. Type 3 takes it off subtotal plus freight, with a floor of zero. Type 0 shows the
 * code input and uses the stored discount. Any other type changes nothing but still closes the
 * dialog and redraws the current total.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

public final class CouponPickItemListener implements AdapterView.OnItemClickListener {
    private WeShopOrderSubmitView orderView;
    private Dialog dialog;

    public CouponPickItemListener(WeShopOrderSubmitView submitView, Dialog dialog) {
        orderView = submitView;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes couponList directly, so the picker's rows must be in the same order as
        // that list.
        if (WeShopOrderSubmitView.getOrderInfo(orderView).couponList.get(position).type == 1) {
            WeShopOrderSubmitView.getCouponText(orderView).setText((new StringBuilder()).append(WeShopOrderSubmitView.getOrderInfo(orderView).couponList.get(position).faceValue.amount).append(WeShopOrderSubmitView.getActivity(orderView).getResources().getString(R.string.order_coupon_off)).toString());
            WeShopOrderSubmitView.getCouponInput(orderView).setVisibility(View.GONE);
            // Subtotal is price × buyCount: price 10 and count 3 give 30, so a 5-off coupon with
            // threshold 20 yields 30 − 5 + freight. A subtotal exactly equal to the threshold gets
            // no reduction, because the test is strict.
            if (Double.parseDouble(WeShopOrderSubmitView.getSkuInfo(orderView).price.amount) * WeShopOrderSubmitView.getSkuInfo(orderView).buyCount > Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(orderView).couponList.get(position).threshold.amount))
                WeShopOrderSubmitView.setTotal(orderView, (Double.parseDouble(WeShopOrderSubmitView.getSkuInfo(orderView).price.amount) * WeShopOrderSubmitView.getSkuInfo(orderView).buyCount - Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(orderView).couponList.get(position).faceValue.amount)) + WeShopOrderSubmitView.getFreight(orderView));
            else
                WeShopOrderSubmitView.setTotal(orderView, Double.parseDouble(WeShopOrderSubmitView.getSkuInfo(orderView).price.amount) * WeShopOrderSubmitView.getSkuInfo(orderView).buyCount + WeShopOrderSubmitView.getFreight(orderView));
            // SubmitOrderTask later turns this id into a couponId parameter on the submit request.
            WeShopOrderSubmitView.setCouponId(orderView, WeShopOrderSubmitView.getOrderInfo(orderView).couponList.get(position).couponId);
        } else if (WeShopOrderSubmitView.getOrderInfo(orderView).couponList.get(position).type == 3) {
            WeShopOrderSubmitView.getCouponText(orderView).setText((new StringBuilder()).append(WeShopOrderSubmitView.getOrderInfo(orderView).couponList.get(position).faceValue.amount).append(WeShopOrderSubmitView.getActivity(orderView).getResources().getString(R.string.order_coupon_voucher)).toString());
            WeShopOrderSubmitView.getCouponInput(orderView).setVisibility(View.GONE);
            WeShopOrderSubmitView.setCouponId(orderView, WeShopOrderSubmitView.getOrderInfo(orderView).couponList.get(position).couponId);
            // The voucher is compared with subtotal plus freight: a 50 voucher on 30 + 8 freight
            // gives a total of 0 rather than −12.
            if (Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(orderView).couponList.get(position).faceValue.amount) > Double.parseDouble(WeShopOrderSubmitView.getSkuInfo(orderView).price.amount) * WeShopOrderSubmitView.getSkuInfo(orderView).buyCount + WeShopOrderSubmitView.getFreight(orderView))
                WeShopOrderSubmitView.setTotal(orderView, 0.0D);
            else
                WeShopOrderSubmitView.setTotal(orderView, Double.parseDouble(WeShopOrderSubmitView.getSkuInfo(orderView).price.amount) * WeShopOrderSubmitView.getSkuInfo(orderView).buyCount - Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(orderView).couponList.get(position).faceValue.amount) + WeShopOrderSubmitView.getFreight(orderView));
        } else if (WeShopOrderSubmitView.getOrderInfo(orderView).couponList.get(position).type == 0) {
            // Type 0 shows and focuses the code input; its total takes off the discount stored by
            // the last repricing instead of a face value.
            WeShopOrderSubmitView.getCouponText(orderView).setText(WeShopOrderSubmitView.getActivity(orderView).getResources().getString(R.string.order_coupon_code));
            WeShopOrderSubmitView.getCouponInput(orderView).setVisibility(View.VISIBLE);
            orderView.requestInput(orderView.baseContext, WeShopOrderSubmitView.getCouponInput(orderView));
            WeShopOrderSubmitView.setTotal(orderView, Double.parseDouble(WeShopOrderSubmitView.getSkuInfo(orderView).price.amount) * WeShopOrderSubmitView.getSkuInfo(orderView).buyCount - WeShopOrderSubmitView.getDiscount(orderView) + WeShopOrderSubmitView.getFreight(orderView));
            // SubmitOrderTask adds a couponId parameter only when this id is not −1.
            WeShopOrderSubmitView.setCouponId(orderView, -1);
        }
        dialog.dismiss();
        // Runs after every branch, writing the price prefix followed by the total formatted to two
        // decimals.
        WeShopOrderSubmitView.getTotalText(orderView).setText((new StringBuilder()).append(WeShopOrderSubmitView.getPricePrefix(orderView)).append(String.format("%.2f", new Object[]{Double.valueOf(WeShopOrderSubmitView.getTotal(orderView))})).toString());
    }
}
