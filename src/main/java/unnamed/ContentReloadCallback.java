/*
 * Dismiss callback that reloads the content view's web view when whatever it is registered on is
 * dismissed.
 */
package unnamed;

import cn.ralrotra.client3475370.view.ContentShowView;

public final class ContentReloadCallback implements DismissCallback {
	
	private ContentShowView contentView;
	
	public ContentReloadCallback(ContentShowView showView) {
		
		this.contentView = showView;
	}
	
	

	@Override
	public final void onDismiss() {
		contentView.webView.reload();
	}

}
