package unnamed;

import android.view.View;

/** A server row of the title-bar menu: closes the menu and opens the row's action. */
final class ListItemClickListener implements View.OnClickListener {
    private final ActionListAdapter adapter;
    private final ActionItem item;

    ListItemClickListener(ActionListAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        // The menu is toggled before the action launches.
        adapter.menuBar.toggleMenu();
        // Launched from the adapter's activity, not from the tapped view's context.
        ActionLauncher.launch(adapter.activity, item, null);
    }
}
