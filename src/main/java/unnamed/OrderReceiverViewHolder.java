package unnamed;

import android.widget.TextView;

/** The widgets of the order detail's receiver and shop row. */
final class OrderReceiverViewHolder {
    TextView receiverNameText;
    TextView receiverPhoneText;
    TextView receiverAddressText;
    TextView activityText;
    TextView storeText;

    /**
     * The argument is not kept; fields are assigned after construction.
     */
    OrderReceiverViewHolder(WeShopOrderDetailAdapter adapter) {
    }
}
