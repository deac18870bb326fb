package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CListView;

/**
 * Opens a row's action for result 60234; the list listens for that result, since an action of
 * type 261 changes the list.
 */
final class CListItemClickListener implements View.OnClickListener {
    private final CListAdapter adapter;
    private final ListItem item;

    CListItemClickListener(CListAdapter adapter, ListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionItem action = item.getDefaultAction();
        // A row without a default action ignores taps.
        if (action != null) {
            // The callback is registered before the launch, so the result of the started screen
            // reaches the list.
            CListView.getActivity(adapter.listView).addActivityResultCallback(new ListActivityResultListener(adapter.listView, action));
            ActionLauncher.launch(CListView.getActivity(adapter.listView), action, null);
        }
    }
}
