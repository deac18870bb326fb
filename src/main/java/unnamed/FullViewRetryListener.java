package unnamed;

import cn.ralrotra.client3475370.view.CListFullView;

public final class FullViewRetryListener implements DismissCallback {
	private CListFullView view;
	public FullViewRetryListener(CListFullView view) {
		this.view = view;
	}
	
	@Override
	public final void onDismiss() {
		// The error dialog's Retry reloads the view.
		CListFullView.reload(view);
	}
}
