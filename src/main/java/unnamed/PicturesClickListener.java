package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.view.WeShopDetailPageView;

/**
 * Opens the page's pictures in a new BaseActivity, passing the action type through the intent.
 */
public final class PicturesClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public PicturesClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent(WeShopDetailPageView.getActivity(pageView), BaseActivity.class);
		i.putExtra("Pictures", WeShopDetailPageView.getData(pageView).picInfo.picUrls);
		ActionItem action = new ActionItem();
		// The receiving activity reads this type from the "ActionItem" extra.
		action.type = 200002;
		i.putExtra("ActionItem", action);
		WeShopDetailPageView.getActivity(pageView).startActivity(i);
	}
}
