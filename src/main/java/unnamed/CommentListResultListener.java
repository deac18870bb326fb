/*
 * Activity result callback for the comment list. A result code of 222 makes the view reload its
 * comments; any other code, including the standard OK and canceled codes, is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3475370.view.WeShopCommentListView;

public final class CommentListResultListener implements ActivityResultCallback {

	private WeShopCommentListView commentView;
	
	public CommentListResultListener(WeShopCommentListView view)
	{
		commentView = view;
	}
	
	@Override
	public final void onActivityResult(final int requestCode,
            final int resultCode,
            final Intent data) {
		if (resultCode == 222) {
			WeShopCommentListView.reloadComments(commentView);
		}
	}

}
