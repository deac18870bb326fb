package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * Sends the coupon id to the accept handler; it is used for type 2 detail rows.
 */
final class CouponGiftAcceptClickListener implements View.OnClickListener {
	private CouponAdapter adapter;
	private CouponItem coupon;

	CouponGiftAcceptClickListener(CouponAdapter adapter, CouponItem item) {
		this.adapter = adapter;
		coupon = item;
	}

	public final void onClick(View view) {
		// Same call as the full row's accept; only the row type that uses it differs.
		MyCouponActivity.acceptCoupon(adapter.activity, coupon.couponId);
	}
}
