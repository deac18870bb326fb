package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The widgets of a good's row of the order detail. */
final class OrderProductViewHolder {
    ImageView image;
    TextView propertyText;
    TextView productNameText;
    TextView specNameText;
    TextView priceText;
    TextView amountText;
    TextView firstActionButton;
    TextView secondActionButton;

    /**
     * The argument is not kept; the widgets are set after construction.
     */
    OrderProductViewHolder(WeShopOrderDetailAdapter adapter) {
    }
}
