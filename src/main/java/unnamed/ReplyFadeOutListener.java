/*
 * Completes a reply delete when the fade-out ends: it removes the reply from the adapter's items,
 * refreshes the detail view's reply adapter, and swaps the list for the empty layout and its tip
 * once no replies remain.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopDetailPageView;

final class ReplyFadeOutListener implements Animation.AnimationListener {

	private ReplyFadeOutRunnable parent;
	
	ReplyFadeOutListener(ReplyFadeOutRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
		
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Removal waits for the animation end so the row has faded before the list redraws and the
		// rows below move up.
		parent.parent.listener.adapter.items.remove(parent.parent.listener.reply);
		
		WeShopDetailPageView.getReplyAdapter(parent.parent.listener.adapter.detailView).notifyDataSetChanged();
		
		if (parent.parent.listener.adapter.items.size() <= 0) {
			WeShopDetailPageView.getReplyListView(parent.parent.listener.adapter.detailView).setVisibility(View.GONE);
			WeShopDetailPageView.getEmptyLayout(parent.parent.listener.adapter.detailView).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyTipView(parent.parent.listener.adapter.detailView).setText(R.string.weshop_detail_tip_reply_empty);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}
}
