/*
 * A Runnable that calls WeShopCommentListView.loadComments for its view, with the same body as
 * CommentListRefreshTask.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

public final class CommentListReloadTask implements Runnable {

	private WeShopCommentListView commentView;
	
	public CommentListReloadTask(WeShopCommentListView view)
	{
		commentView = view;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.loadComments(commentView);
	}
	
}
