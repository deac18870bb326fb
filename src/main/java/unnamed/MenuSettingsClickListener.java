package unnamed;

import android.view.View;

/** The settings row of the title-bar menu: opens the settings list (action 101). */
final class MenuSettingsClickListener implements View.OnClickListener {
    private final ActionListAdapter adapter;

    MenuSettingsClickListener(ActionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        adapter.menuBar.toggleMenu();
        // A fresh item carries only its type, so no title or parameters reach the launcher.
        ActionItem item = new ActionItem();
        item.type = 101;
        ActionLauncher.launch(adapter.activity, item, null);
    }
}
