package unnamed;

import android.view.View;

/** The option row of the title-bar menu: opens the screen's options menu. */
final class MenuOptionClickListener implements View.OnClickListener {
    private final ActionListAdapter adapter;

    MenuOptionClickListener(ActionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        // The title-bar menu is toggled before the options menu is opened.
        adapter.menuBar.toggleMenu();
        adapter.activity.openOptionsMenu();
    }
}
