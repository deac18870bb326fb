/*
 * Reloads the first page of 20 comments by shopId, whatever the list's mode or current page. Only
 * a successful status clears the comments, stores the new page and calls updateView. A failed
 * status or an exception keeps the old list.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

public final class CommentListShopRefreshTask implements Runnable {
	private WeShopCommentListView listView;

	public CommentListShopRefreshTask(WeShopCommentListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		try {
			CommentPage data = ApiClient.fetchComments(WeShopCommentListView.getHostContext(listView),
					"&shopId=" + WeShopCommentListView.getParams(listView).id, 1, 20);
			if (data.status.success) {
				WeShopCommentListView.getComments(listView).clear();
				WeShopCommentListView.setCommentPage(listView, data);
				WeShopCommentListView.updateView(listView);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
