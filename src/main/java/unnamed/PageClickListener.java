/*
 * Click handler that switches the activity to the page number given at construction, passing true
 * as setPage's second argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.BaseActivity;

public final class PageClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private int page;
	
	public PageClickListener(BaseActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}
	
	@Override
	public final void onClick(View view) {
		activity.setPage(page, true);
	}
}
