package unnamed;

import cn.ralrotra.client3475370.view.CListFullView;

public final class FullViewNextPageListener implements DismissCallback {
	private CListFullView view;
	public FullViewNextPageListener(CListFullView view) {
		this.view = view;
	}
	
	@Override
	public final void onDismiss() {
		// Reloads the view when the dialog is dismissed.
		CListFullView.reload(view);
	}

}
