package unnamed;

import android.view.View;
import android.widget.BaseAdapter;

/** A tap on a list item's cell opens the item's default action. */
final class ItemClickListener implements View.OnClickListener {
    private final ListItem item;

    /**
     * The adapter argument is not kept.
     */
    ItemClickListener(BaseAdapter adapter, ListItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionItem action = item.getDefaultAction();
        // A row with no actions does nothing when tapped.
        if (action != null) {
            ActionLauncher.launch(v.getContext(), action, null);
        }
    }
}
