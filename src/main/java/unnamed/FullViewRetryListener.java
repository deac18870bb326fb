package unnamed;

import cn.ralrotra.client3475370.view.CListFullView;

public final class FullViewRetryListener implements DismissCallback {
	private CListFullView view;
	public FullViewRetryListener(CListFullView view) {
		this.view = view;
	}
	
	@Override
	public final void onDismiss() {
		// Dismissing the retry dialog reloads the view.
		CListFullView.reload(view);
	}
}
