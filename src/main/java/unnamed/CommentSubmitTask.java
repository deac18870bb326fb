/*
 * Submits the comment input off the UI thread. It reads the topic and parent ids from the action
 * item's URL and drops the reply target when the reply name is no longer in the text. It then
 * posts the comment through ApiClient and hands the result to the success or failure task on the
 * view's handler.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

public final class CommentSubmitTask implements Runnable {
	final WeShopCommentListView commentView;
    
    public CommentSubmitTask(final WeShopCommentListView view) {
        commentView = view;
        
    }
    
    @Override
    public final void run() {
    	try {
    		// The URL must have at least three '&' parts, the second and third of the form
    		// key=number; for example "p?a=1&t=42&p=7" gives topic 42 and parent 7. Any other form
    		// throws, and the exception is only printed.
    		String[] urlParts = WeShopCommentListView.getActionItem(commentView).url.split("&");
			long nTopicId = Long.parseLong(urlParts[1].split("=")[1]);
			long nParentId = Long.parseLong(urlParts[2].split("=")[1]);

			// Drop the reply target once its name is no longer in the input text
			if (WeShopCommentListView.getReplyUserName(commentView) == null || WeShopCommentListView.getCommentInput(commentView).getText().toString().indexOf(WeShopCommentListView.getReplyUserName(commentView)) == -1) {
				WeShopCommentListView.setReplyUserId(commentView, 0L);
				WeShopCommentListView.setReplyCommentId(commentView, 0L);
			}
			// The reply ids sent here are 0 whenever the check above dropped the reply target.
			OrderSubmitResult result = ApiClient.postComment(WeShopCommentListView.getHostContext(this.commentView), nTopicId, WeShopCommentListView.getCommentInput(this.commentView).getText().toString(), WeShopCommentListView.getReplyUserId(this.commentView), WeShopCommentListView.getReplyCommentId(this.commentView), nParentId, "", "");
			if (result.status.success) {
				WeShopCommentListView.getHandler(this.commentView).post(new CommentSubmitSuccessTask(this, result));
			} else {
				WeShopCommentListView.getHandler(this.commentView).post(new CommentSubmitFailureTask(this, result));
			}
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
