/*
 * Finishes a successful comment load on the handler's thread: it dismisses the dialog, sets the
 * filter button image from the show-all flag, then refreshes the adapter.
 */
package unnamed;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopCommentListView;

final class CommentLoadSuccessTask implements Runnable
{
	private CommentLoadTask loadTask;
    
    CommentLoadSuccessTask(final CommentLoadTask loadTask) {
    	this.loadTask = loadTask;
    }
    
    @Override
    public final void run() {
		WeShopCommentListView.getDialog(loadTask.commentView).dismiss();

        // CommentLoadTask flips the flag after fetching, so true here means the page just loaded
        // was the user's own comments (self=1), shown with the light icon.
        if (WeShopCommentListView.isShowAll(loadTask.commentView))
			WeShopCommentListView.getFilterButton(loadTask.commentView).setImageDrawable(WeShopCommentListView.getHostContext(loadTask.commentView).getResources().getDrawable(R.drawable.hot_light));
        else
        	WeShopCommentListView.getFilterButton(loadTask.commentView).setImageDrawable(WeShopCommentListView.getHostContext(loadTask.commentView).getResources().getDrawable(R.drawable.hot_dark));
        
		WeShopCommentListView.getAdapter(loadTask.commentView).notifyDataSetChanged();
    }
}
