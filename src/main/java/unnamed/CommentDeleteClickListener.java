package unnamed;

import android.view.View;

/** Deletes the user's own comment of the comment list on a worker thread. */
final class CommentDeleteClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    final ReplyItem comment;
    final int position;

    CommentDeleteClickListener(CommentListAdapter adapter, ReplyItem comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The request runs on a new thread; outcomes come back through the list's handler.
        new Thread(new CommentDeleteTask(this)).start();
    }
}
