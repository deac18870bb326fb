/*
 * Merges the freshly fetched page into the list view's comment list and ends loading, whatever the
 * page held.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAppendRunnable implements Runnable {
	private WeShopCommentListView listView;

	public CommentListAppendRunnable(WeShopCommentListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		// A refresh replaces the list rather than extending it: the old comments are cleared
		// before the new page is added.
		if (WeShopCommentListView.isRefreshing(listView)) {
			WeShopCommentListView.getComments(listView).clear();
		}
		if (WeShopCommentListView.getResult(listView).items.size() > 0) {
			for (ReplyItem comment : (ArrayList<ReplyItem>) WeShopCommentListView.getResult(listView).items) {
				WeShopCommentListView.getComments(listView).add(comment);
			}
			// Later pages only notify the existing adapter. Page 1 builds a new CommentListAdapter
			// over the comment list and sets it on the inner list view. An empty page changes
			// nothing but still ends loading.
			if (WeShopCommentListView.getPageIndex(listView) > 1) {
				WeShopCommentListView.getAdapter(listView).notifyDataSetChanged();
			} else {
				WeShopCommentListView.setAdapter(listView, new CommentListAdapter(listView,
						WeShopCommentListView.getHostContext(listView),
						WeShopCommentListView.getScrollListener(listView),
						WeShopCommentListView.getComments(listView)));
				WeShopCommentListView.getListView(listView).setAdapter(WeShopCommentListView.getAdapter(listView));
			}
		}
		WeShopCommentListView.setLoading(listView, false);
	}
}
