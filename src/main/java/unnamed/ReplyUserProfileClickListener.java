/*
 * Opens the reply author's profile when tapped, as action type 200009 with '&hpUid=' plus the user
 * id (id 42 gives '&hpUid=42'); ids of zero or below do nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

final class ReplyUserProfileClickListener implements View.OnClickListener {
	
	private ReplyItem reply;
	private WeShopDetailReplyAdapter adapter;
	
	ReplyUserProfileClickListener(WeShopDetailReplyAdapter adapter, ReplyItem reply) {
		this.adapter = adapter;
		this.reply = reply;
	}
	
	@Override
	public final void onClick(View v) {
		if (reply.userId > 0L) {
			ActionItem action = new ActionItem();
			action.type = 200009;
			action.actionParam = "&hpUid=" + reply.userId;
			ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.detailView), action, null);
		}
	}

}
