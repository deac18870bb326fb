/*
 * Hands the page's picture URLs to AlbumActivity as a String array under "piclist", together with
 * a new ActionItem of type 200002, and starts the activity from the page's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

/**
 * Opens the page's pictures in the album (AlbumActivity), passing the action type through the intent.
 */
public final class PicturesClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public PicturesClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(pageView), cn.ralrotra.client3475370.AlbumActivity.class);
		// An empty URL list yields an empty array rather than a missing extra.
		intent.putExtra("piclist", WeShopDetailPageView.getData(pageView).picInfo.picUrls.toArray(new String[0]));
		ActionItem action = new ActionItem();
		action.type = 200002;
		intent.putExtra("ActionItem", action);
		WeShopDetailPageView.getActivity(pageView).startActivity(intent);
	}
}
