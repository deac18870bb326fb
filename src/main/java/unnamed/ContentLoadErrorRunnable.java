package unnamed;

import cn.ralrotra.client3475370.R;

/** A content load that threw: the failed-status dialog with the load error message and retry. */
final class ContentLoadErrorRunnable implements Runnable {
    private final ContentRefreshTask task;
    private final Exception error;

    ContentLoadErrorRunnable(ContentRefreshTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        ApiClient.log("AppDebug", "content load: " + error);
        StatusResult status = new StatusResult();
        // Only the generic load-failed text is shown; the exception itself goes to the log alone.
        status.message = task.contentView.context.getString(R.string.load_failed);
        task.contentView.GetActionDialog(task.contentView.context, status);
    }
}
