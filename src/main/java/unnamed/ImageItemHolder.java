package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A big picture of GalleryPictureAdapter, with its title and description. */
final class ImageItemHolder {
    ImageView image;
    TextView title;
    TextView description;

    /**
     * The adapter argument is not kept; the views start null.
     */
    ImageItemHolder(GalleryPictureAdapter adapter) {
    }
}
