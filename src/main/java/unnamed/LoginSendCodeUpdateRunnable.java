/*
 * Shows a failed send-code status message through the login view's message helper; posting it to
 * the UI handler keeps that widget call on the main thread.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopLoginView;

final class LoginSendCodeUpdateRunnable implements Runnable {
	
	private StatusResult result;
	
	private LoginSendCodeRunnable parent;
	
	LoginSendCodeUpdateRunnable(LoginSendCodeRunnable parent, StatusResult result) {
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopLoginView.showMessage(parent.listener.view, WeShopLoginView.getActivity(parent.listener.view), result.message);
	}
}
