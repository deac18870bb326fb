/*
 * Loads the first page of comments, 20 per page, off the UI thread, switching between all comments
 * and the user's own on each run. It sets the action item's URL to the base URL or to the base
 * plus "&self=1", fetches, then flips the show-all flag. A successful page updates the paging and
 * the list's last-page marker. A non-empty page replaces the shared comment list and, when an
 * adapter exists, posts CommentLoadSuccessTask. An empty page, a failed status or an exception
 * posts CommentLoadFailureTask; the empty case also shows a toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentLoadTask implements Runnable
{
	final WeShopCommentListView commentView;
    
    public CommentLoadTask(final WeShopCommentListView view) {
        commentView = view;
        
    }
    
    @Override
    public final void run() {
    	try {
    		CommentPage page = null;
    		// The flag is read before it is flipped, so successive runs alternate: all, own, all.
    		if (WeShopCommentListView.isShowAll(commentView)) {
    			WeShopCommentListView.getActionItem(commentView).url = WeShopCommentListView.getBaseUrl(commentView);
    			page = ApiClient.fetchComments(WeShopCommentListView.getHostContext(commentView), WeShopCommentListView.getActionItem(commentView).url, 1, 20);
    			WeShopCommentListView.setShowAll(commentView, false);
    		} else {
    			WeShopCommentListView.getActionItem(commentView).url = WeShopCommentListView.getBaseUrl(commentView) + "&self=1";//我的
    			page = ApiClient.fetchComments(WeShopCommentListView.getHostContext(commentView), WeShopCommentListView.getActionItem(commentView).url, 1, 20);
    			WeShopCommentListView.setShowAll(commentView, true);
    		}
            // A failed status keeps the list as it was and only closes the progress dialog through
            // the failure task.
            if (page.status.success) {
                WeShopCommentListView.setPageCount(commentView, page.paging.pageCount);
                WeShopCommentListView.setPageIndex(commentView, page.paging.pageIndex);
                // Example: index 1 of count 1 marks the last page; index 1 of 3 does not.
                if (WeShopCommentListView.getPageIndex(commentView) == WeShopCommentListView.getPageCount(commentView))
                    WeShopCommentListView.getListView(commentView).isLastPage = true;
                else
                	WeShopCommentListView.getListView(commentView).isLastPage = false;
                if (page.items.size() > 0) {
                	// The old rows are cleared only once new items have arrived, so an empty
                	// answer keeps them.
                	WeShopCommentListView.getComments(commentView).clear();
                    for (final ReplyItem replyItem : (ArrayList<ReplyItem>) page.items) {
                    	WeShopCommentListView.getComments(commentView).add(replyItem);
                    }
                    // With no adapter yet, the list is filled but no UI task is posted.
                    if (WeShopCommentListView.getAdapter(commentView) != null)
                    	WeShopCommentListView.getHandler(commentView).post(new CommentLoadSuccessTask(this));
                } else {
                	WeShopCommentListView.getActionItem(commentView).url = WeShopCommentListView.getBaseUrl(commentView);
                	// The dialog and the toast belong to the UI thread.
                	WeShopCommentListView.getHandler(commentView).post(new CommentLoadFailureTask(this));
                	WeShopCommentListView.getHandler(commentView).post(new Runnable() {
                		public void run() {
                			Toast.makeText(WeShopCommentListView.getHostContext(commentView), WeShopCommentListView.getHostContext(commentView).getResources().getString(R.string.load_empty), Toast.LENGTH_SHORT).show();
                		}
                	});
                }
            } else {
            	WeShopCommentListView.getHandler(commentView).post(new CommentLoadFailureTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopCommentListView.getHandler(commentView).post(new CommentLoadFailureTask(this));
        }
    }
}
