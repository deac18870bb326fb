/*
 * Each listener is tied to one coupon when created; a tap hands its couponId, with the adapter's
 * activity, to MyCouponActivity.acceptCoupon.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * Sends the coupon id to the activity's accept handler.
 */
final class CouponAcceptClickListener implements View.OnClickListener {
	private CouponAdapter adapter;
	private CouponItem coupon;

	CouponAcceptClickListener(CouponAdapter adapter, CouponItem item) {
		this.adapter = adapter;
		coupon = item;
	}

	public final void onClick(View view) {
		MyCouponActivity.acceptCoupon(adapter.activity, coupon.couponId);
	}
}
