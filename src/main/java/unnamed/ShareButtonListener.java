/*
 * Click handler that opens ShareActivity for the current content, passing the action item under
 * "ActionItem" and the page title under "Title".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.ShareActivity;
import cn.ralrotra.client3475370.view.ContentShowView;

public final class ShareButtonListener implements View.OnClickListener {
	
	private ContentShowView contentView;
	private ActionItem actionItem;
	private HtmlPage actionInfo;
	
	public ShareButtonListener(ContentShowView v, ActionItem actionItem, HtmlPage actionInfo) {
		this.contentView=v;
		this.actionItem = actionItem;
		this.actionInfo = actionInfo;
	}

	public final void onClick(View v) {
		Intent intent =new Intent(contentView.context,ShareActivity.class);
		intent.putExtra("ActionItem", actionItem);
		// The title is read when the button is clicked, from the page object given at
		// construction, so later changes to that object's title are picked up.
		intent.putExtra("Title", actionInfo.title);
		contentView.context.startActivity(intent);
	}
}
