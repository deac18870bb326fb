/*
 * Caches the eight child views of a coupon_detail_row in the row's tag, so CouponAdapter can
 * rebind recycled rows without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.MyCouponActivity;

public final class CouponDetailViewHolder {
	ImageView iconView;
	TextView titleView;
	TextView subtitleView;
	TextView amountView;
	TextView noteView;
	TextView firstButton;
	TextView secondButton;
	TextView priceView;

	CouponDetailViewHolder(MyCouponActivity activity) {
	}
}
