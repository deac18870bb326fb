/*
 * Holds the views of one product card and its badge colour for ImageTextAdapter to fill; the
 * adapter argument is unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** A product card of ImageTextAdapter. */
final class ImageTextHolder {
    ImageView image;
    TextView title;
    RelativeLayout footer;
    TextView badge;
    TextView price;
    TextView originalPrice;
    int badgeColor;

    ImageTextHolder(ImageTextAdapter adapter) {
    }
}
