/*
 * Caches the views of one cart row: two layout sections, product and check images, and text views
 * for name, price, count, total, discount, stock and remark.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.view.WeShopCartView;

public final class CartItemViewHolder {
	LinearLayout topLayout;
    LinearLayout bottomLayout;
    ImageView productImage;
    ImageView checkImage;
    TextView nameText;
    TextView priceText;
    TextView countText;
    TextView totalText;
    TextView discountText;
    TextView stockText;
    TextView remarkText;

    CartItemViewHolder(WeShopCartView view) {}
}
