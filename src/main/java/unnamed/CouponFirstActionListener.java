package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * Sends the coupon id to the activity's first-button handler.
 */
final class CouponFirstActionListener implements View.OnClickListener {
	private CouponAdapter adapter;
	private CouponItem coupon;

	CouponFirstActionListener(CouponAdapter adapter, CouponItem item) {
		this.adapter = adapter;
		coupon = item;
	}

	public final void onClick(View view) {
		MyCouponActivity.handleFirstButton(adapter.activity, coupon.couponId);
	}
}
