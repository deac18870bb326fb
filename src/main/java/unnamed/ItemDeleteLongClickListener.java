/*
 * Turns a long press on a row into a confirm dialog titled with the item's title. Only OK hands
 * this listener to ItemDeleteConfirmListener, which starts the server delete; Cancel just closes
 * the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3475370.R;

/** A long press on a row asks whether to delete it. */
final class ItemDeleteLongClickListener implements View.OnLongClickListener {
    final CListAdapter adapter;
    final ListItem item;

    ItemDeleteLongClickListener(CListAdapter adapter, ListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        new AlertDialog.Builder(adapter.context).setTitle(item.title).setMessage(R.string.list_delete_confirm)
                .setPositiveButton(R.string.ok, new ItemDeleteConfirmListener(this))
                .setNegativeButton(R.string.cancel, null).show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
