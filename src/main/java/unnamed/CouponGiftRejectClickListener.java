package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * Sends the coupon id to the reject handler; it is used for type 2 detail rows.
 */
final class CouponGiftRejectClickListener implements View.OnClickListener {
	private CouponAdapter adapter;
	private CouponItem coupon;

	CouponGiftRejectClickListener(CouponAdapter adapter, CouponItem item) {
		this.adapter = adapter;
		coupon = item;
	}

	public final void onClick(View view) {
		// Same call as the full row's reject; only the row type that uses it differs.
		MyCouponActivity.rejectCoupon(adapter.activity, coupon.couponId);
	}
}
