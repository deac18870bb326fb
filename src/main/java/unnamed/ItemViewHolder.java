package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an image viewer's menu row. */
final class ItemViewHolder {
    ImageView imageView;
    TextView titleView;

    /**
     * The adapter argument is not kept; the views start null.
     */
    ItemViewHolder(ImageViewerMenuAdapter adapter) {
    }
}
