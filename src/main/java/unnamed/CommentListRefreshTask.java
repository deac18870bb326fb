/*
 * A Runnable that calls WeShopCommentListView.loadComments for the view it was built with.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

public final class CommentListRefreshTask implements Runnable {

	private WeShopCommentListView commentView;
	
	public CommentListRefreshTask(WeShopCommentListView view)
	{
		commentView = view;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.loadComments(commentView);
	}
}
