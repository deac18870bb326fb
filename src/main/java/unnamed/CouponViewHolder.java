/*
 * Caches the icon, title, subtitle, price and date views of a coupon_row, kept in its tag for
 * reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.MyCouponActivity;

public final class CouponViewHolder {
	ImageView iconView;
	TextView titleView;
	TextView subtitleView;
	TextView priceView;
	TextView dateView;

	CouponViewHolder(MyCouponActivity activity) {
	}
}
