/*
 * Keeps one product card's image and three text views, so that a reused card can be refilled
 * without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A product card of GalleryPictureAdapter. */
final class PictureItemHolder {
    ImageView image;
    TextView title;
    TextView price;
    TextView originalPrice;

    PictureItemHolder(GalleryPictureAdapter adapter) {
    }
}
