/*
 * On each touch on the detail page, it calls the activity's refresh. It then sets whether the
 * activity's content layout takes touches.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

public final class DetailTouchListener implements TouchEventListener {
	private WeShopDetailPageView pageView;

	public DetailTouchListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onTouch(MotionEvent event) {
		WeShopDetailPageView.getActivity(pageView).refresh();
		// The layout stops taking touches only while the pager is enabled and the gallery is past
		// its first item.
		if (WeShopDetailPageView.isPagerEnabled(pageView)
				&& WeShopDetailPageView.getGallery(pageView).getSelectedItemPosition() != 0) {
			WeShopDetailPageView.getActivity(pageView).contentLayout.setTouchable(false);
		} else {
			WeShopDetailPageView.getActivity(pageView).contentLayout.setTouchable(true);
		}
	}
}
