/*
 * Caches the icon, title and date views of a coupon_simple_row, kept in the row's tag for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.MyCouponActivity;

public final class CouponSimpleViewHolder {
	ImageView iconView;
	TextView titleView;
	TextView detailView;

	CouponSimpleViewHolder(MyCouponActivity activity) {
	}
}
