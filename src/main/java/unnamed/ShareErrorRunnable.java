/*
 * Shows the message of an exception thrown while sharing; ShareTask posts it to the activity's
 * handler from its catch block.
 */
package unnamed;

import cn.ralrotra.client3475370.ShareActivity;

final class ShareErrorRunnable implements Runnable {
    private Exception error;
    private ShareTask task;

    ShareErrorRunnable(ShareTask task, Exception e) {
        this.task = task;
        error = e;
    }

    public final void run() {
        ShareActivity.showMessage(task.itemListener.shareActivity, task.itemListener.shareActivity, error.getMessage());
    }
}
