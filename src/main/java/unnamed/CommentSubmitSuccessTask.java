/*
 * Applies a successful comment submit on the handler's thread. It hides the keyboard, then
 * empties, restyles and unfocuses the input. It then puts the returned comment at the top of the
 * list and refreshes the adapter.
 */
package unnamed;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopCommentListView;

final class CommentSubmitSuccessTask implements Runnable
{
	private CommentSubmitTask submitTask;
	private OrderSubmitResult result;
    
	CommentSubmitSuccessTask(final CommentSubmitTask submitTask, final OrderSubmitResult result) {
		this.submitTask = submitTask;
		this.result = result;
    }
    
    @Override
    public final void run() {
		WeShopCommentListView.getInputMethodManager(submitTask.commentView).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(submitTask.commentView).getWindowToken(), 0);
		WeShopCommentListView.getCommentInput(submitTask.commentView).setText("");
		WeShopCommentListView.getCommentInput(submitTask.commentView).setBackgroundResource(R.drawable.input_rect_normal);
		WeShopCommentListView.getCommentInput(submitTask.commentView).clearFocus();
		// Inserting at index 0 puts the new comment ahead of the loaded page.
		WeShopCommentListView.getComments(submitTask.commentView).add(0, result.comment);
		WeShopCommentListView.getAdapter(submitTask.commentView).notifyDataSetChanged();
    }
}
