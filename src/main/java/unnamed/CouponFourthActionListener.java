package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * Sends the coupon id to the second-button handler; it is used for type 2 detail rows.
 */
final class CouponFourthActionListener implements View.OnClickListener {
	private CouponAdapter adapter;
	private CouponItem coupon;

	CouponFourthActionListener(CouponAdapter adapter, CouponItem item) {
		this.adapter = adapter;
		coupon = item;
	}

	public final void onClick(View view) {
		MyCouponActivity.handleSecondButton(adapter.activity, coupon.couponId);
	}
}
