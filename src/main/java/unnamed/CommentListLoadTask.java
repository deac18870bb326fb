/*
 * Fetches one page of 20 comments for the list view at its current page index, records the
 * server's paging, and hands the result to updateView. Mode 222 queries by shopId and any other
 * mode by itemId, both with the same params id. The loading flag is raised before the request.
 * Failures reach the user through CommentListUpdateRunnable or CommentListErrorRunnable, posted to
 * the list handler.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

public final class CommentListLoadTask implements Runnable {
	final WeShopCommentListView listView;
	
	public CommentListLoadTask(WeShopCommentListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		WeShopCommentListView.setLoading(listView, true);
		try {
			if (WeShopCommentListView.getParams(listView).mode == 222) {
				WeShopCommentListView.setCommentPage(listView, ApiClient.fetchComments(
						WeShopCommentListView.getHostContext(listView),
						"&shopId=" + WeShopCommentListView.getParams(listView).id,
						WeShopCommentListView.getPageIndex(listView), 20));
			} else {
				WeShopCommentListView.setCommentPage(listView, ApiClient.fetchComments(
						WeShopCommentListView.getHostContext(listView),
						"&itemId=" + WeShopCommentListView.getParams(listView).id,
						WeShopCommentListView.getPageIndex(listView), 20));
			}
			// On a failed status the server message is shown and loading ends, as on an exception.
			if (!WeShopCommentListView.getResult(listView).status.success) {
				WeShopCommentListView.setLoading(listView, false);
				WeShopCommentListView.getHandler(listView).post(new CommentListUpdateRunnable(this));
			} else {
				// The index and count come back from the server and overwrite the requested index.
				WeShopCommentListView.setPageIndex(listView,
						WeShopCommentListView.getResult(listView).paging.pageIndex);
				WeShopCommentListView.setPageCount(listView,
						WeShopCommentListView.getResult(listView).paging.pageCount);
				// Only an exact match marks the last page. For example, index 3 of 3 sets
				// isLastPage, while 2 of 3 clears it.
				if (WeShopCommentListView.getPageIndex(listView) == WeShopCommentListView.getPageCount(listView)) {
					WeShopCommentListView.getListView(listView).isLastPage = true;
				} else {
					WeShopCommentListView.getListView(listView).isLastPage = false;
				}
				WeShopCommentListView.updateView(listView);
			}
		} catch (Exception e) {
			// Loading is reset here on exception; the success path leaves it to the posted update.
			WeShopCommentListView.setLoading(listView, false);
			WeShopCommentListView.getHandler(listView).post(new CommentListErrorRunnable(this, e));
		}
	}
}
