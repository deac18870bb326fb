package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one settings row. */
final class OptionViewHolder {
    TextView labelView;
    ImageView iconView;

    /**
     * The argument is not kept; the fields are set after construction.
     */
    OptionViewHolder(OptionListAdapter adapter) {
    }
}
