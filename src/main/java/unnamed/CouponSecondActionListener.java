package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * Sends the coupon id to the activity's second-button handler.
 */
final class CouponSecondActionListener implements View.OnClickListener {
	private CouponAdapter adapter;
	private CouponItem coupon;

	CouponSecondActionListener(CouponAdapter adapter, CouponItem item) {
		this.adapter = adapter;
		coupon = item;
	}

	public final void onClick(View view) {
		MyCouponActivity.handleSecondButton(adapter.activity, coupon.couponId);
	}
}
