package unnamed;

import android.view.View;

/** Deletes the user's own reply of the goods detail page on a worker thread. */
final class ReplyDeleteClickListener implements View.OnClickListener {
    final WeShopDetailReplyAdapter adapter;
    final ReplyItem reply;
    /**
     * The row position was captured when the row was bound. The delete request runs off the UI
     * thread.
     */
    final int position;

    ReplyDeleteClickListener(WeShopDetailReplyAdapter adapter, ReplyItem reply, int position) {
        this.adapter = adapter;
        this.reply = reply;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new Thread(new ReplyDeleteRunnable(this)).start();
    }
}
