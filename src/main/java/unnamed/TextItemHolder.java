package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A plain picture-and-text cell of ImageTextAdapter. */
final class TextItemHolder {
    ImageView image;
    TextView title;
    TextView summary;

    /**
     * The adapter is not kept; whoever inflates the cell fills in the fields.
     */
    TextItemHolder(ImageTextAdapter adapter) {
    }
}
