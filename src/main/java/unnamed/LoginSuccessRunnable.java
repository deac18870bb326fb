/*
 * Runs on the UI thread after a successful phone login: it toasts the server's status message,
 * then finishes the login activity, the same activity the toast was created with.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {

	private LoginResult result;
	private PhoneLoginRunnable parent;
	
	LoginSuccessRunnable(PhoneLoginRunnable parent, LoginResult result) {
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(parent.listener.view), result.status.message, Toast.LENGTH_SHORT).show();
		WeShopLoginView.getActivity(parent.listener.view).finish();
	}
}
