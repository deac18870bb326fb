package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a commodity's image grid cell. */
final class ImageViewHolder {
    ImageView image;
    TextView description;

    /**
     * The adapter argument is not kept; the views start null.
     */
    ImageViewHolder(ImageGridAdapter adapter) {
    }
}
