/*
 * Posted after a failed comment submit; it passes the result's status message and the host context
 * to the comment view's showMessage.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

final class CommentSubmitFailureTask implements Runnable
{
	private CommentSubmitTask submitTask;
	private OrderSubmitResult result;
    
	CommentSubmitFailureTask(final CommentSubmitTask submitTask, final OrderSubmitResult result) {
		this.submitTask = submitTask;
		this.result = result;
        
    }
    
    @Override
    public final void run() {
        WeShopCommentListView.showMessage(submitTask.commentView, WeShopCommentListView.getHostContext(submitTask.commentView), result.status.message);
    }
}
