package unnamed;

import android.content.DialogInterface;

/** Confirms a row's deletion: the server removes it on a new thread. */
final class ItemDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ItemDeleteLongClickListener request;

    ItemDeleteConfirmListener(ItemDeleteLongClickListener request) {
        this.request = request;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The delete call goes to a worker thread, off the UI thread. The button index is ignored,
        // as only OK is wired to this listener.
        new Thread(new ItemDeleteTask(this)).start();
    }
}
