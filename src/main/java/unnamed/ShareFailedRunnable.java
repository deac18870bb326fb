/*
 * Shows the status message from the share result when the server reports failure; ShareTask posts
 * it after storing that result on the activity.
 */
package unnamed;

import cn.ralrotra.client3475370.ShareActivity;

final class ShareFailedRunnable implements Runnable {
    private ShareTask task;

    ShareFailedRunnable(ShareTask task) {
        this.task = task;
    }

    public final void run() {
        ShareActivity.showMessage(task.itemListener.shareActivity, task.itemListener.shareActivity, ShareActivity.getShareResult(task.itemListener.shareActivity).status.message);
    }
}
