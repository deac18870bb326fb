/*
 * Reloads a list after a page opened for result returns, but only for request code 0xeb4a, which
 * ContentOpenTask uses in mode 1, and only when the item's type is 261.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3475370.view.CListView;

public final class ListActivityResultListener implements ActivityResultCallback {

    /**
     * Package-private so ReloadRunnable can reach the list.
     */
    final CListView list;
    private ActionItem item;

    public ListActivityResultListener(CListView list, ActionItem item) {
        this.list = list;
        this.item = item;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0xeb4a && item.type == 261) {
            // Clears and notifies first so stale rows disappear before ReloadRunnable reloads on a
            // background thread.
            CListView.getListAdapter(list).items.clear();
            CListView.getListAdapter(list).notifyDataSetChanged();
            new Thread(new ReloadRunnable(this)).start();
        }
    }
}
