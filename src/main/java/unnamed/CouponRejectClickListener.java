/*
 * Each listener is tied to one coupon when created; a tap hands its couponId, with the adapter's
 * activity, to MyCouponActivity.rejectCoupon.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * Sends the coupon id to the activity's reject handler.
 */
final class CouponRejectClickListener implements View.OnClickListener {
	private CouponAdapter adapter;
	private CouponItem coupon;

	CouponRejectClickListener(CouponAdapter adapter, CouponItem item) {
		this.adapter = adapter;
		coupon = item;
	}

	public final void onClick(View view) {
		MyCouponActivity.rejectCoupon(adapter.activity, coupon.couponId);
	}
}
