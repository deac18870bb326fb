package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/** A row of a tag or tab strip: its title and its icon. */
final class TabHolder {
    TextView title;
    ImageView icon;

    /**
     * The adapter is not kept; whoever inflates the row fills in the fields.
     */
    TabHolder(BaseAdapter adapter) {
    }
}
