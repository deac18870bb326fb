/*
 * Deletes a reply on the server off the UI thread, then posts to the detail view's handler either
 * a message runnable for a failed status or the fade-out that removes the row on success.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

final class ReplyDeleteRunnable implements Runnable {

	final ReplyDeleteClickListener listener;
	
	ReplyDeleteRunnable(ReplyDeleteClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		try {
			StatusResult status = ApiClient.deleteReply(WeShopDetailPageView.getActivity(listener.adapter.detailView), listener.reply.commentId);
			
			if (!status.success) {
				WeShopDetailPageView.getHandler(listener.adapter.detailView).post(new ReplyDeleteUpdateRunnable(this, status));
			} else {
				WeShopDetailPageView.getHandler(listener.adapter.detailView).post(new ReplyFadeOutRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
