/*
 * Prepares the detail page's reply box for answering one reply: it highlights and focuses the
 * input, fills it with an @nickname: prefix that the view also stores, places the cursor after it,
 * shows the keyboard, and stores the parent and comment ids in the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopDetailPageView;

final class ReplyToUserListener implements View.OnClickListener {

	private ReplyItem reply;
	private WeShopDetailReplyAdapter adapter;
	private int position;
	
	ReplyToUserListener(WeShopDetailReplyAdapter adapter, ReplyItem reply, int position) {
		this.adapter = adapter;
		this.reply = reply;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		WeShopDetailPageView.getReplyInput(adapter.detailView).setBackgroundResource(R.drawable.textbox_500x60_background_focused);
		WeShopDetailPageView.getReplyInput(adapter.detailView).requestFocus();
		WeShopDetailPageView.setReplyPrefix(adapter.detailView, "@" + reply.nickname + ":");
		WeShopDetailPageView.getReplyInput(adapter.detailView).setText(WeShopDetailPageView.getReplyPrefix(adapter.detailView));
		// Adding 2 for the '@' and ':' puts the cursor at the prefix end: nickname 'Ann' gives
		// '@Ann:' and selection 5.
		WeShopDetailPageView.getReplyInput(adapter.detailView).setSelection(reply.nickname.length() + 2);
				
		// 显示软键盘
		InputMethodManager manager = (InputMethodManager) WeShopDetailPageView.getReplyInput(adapter.detailView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.showSoftInput(WeShopDetailPageView.getReplyInput(adapter.detailView), 0);
		
		// The ids come from the item at the stored position in the live list, not from the reply
		// field.
		WeShopDetailPageView.setParentId(adapter.detailView, ((ReplyItem) adapter.items.get(position)).parentId);
		WeShopDetailPageView.setReplyId(adapter.detailView, ((ReplyItem) adapter.items.get(position)).commentId);
	}
}
