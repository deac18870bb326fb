/*
 * Posted through the comment view's handler after a failed or empty comment load; it only
 * dismisses the view's dialog.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

final class CommentLoadFailureTask implements Runnable
{
	private CommentLoadTask loadTask;
	
	CommentLoadFailureTask(final CommentLoadTask loadTask) {
		this.loadTask = loadTask;
        
    }
    
    @Override
    public final void run() {
		WeShopCommentListView.getDialog(loadTask.commentView).dismiss();
    }
}
