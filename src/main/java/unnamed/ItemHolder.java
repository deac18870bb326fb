package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A row of the title-bar menu. */
final class ItemHolder {
    ImageView icon;
    TextView label;

    /**
     * The adapter argument is not kept; the views start null.
     */
    ItemHolder(ActionListAdapter adapter) {
    }
}
