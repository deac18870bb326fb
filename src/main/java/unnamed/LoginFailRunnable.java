/*
 * Posted to the login view's UI handler after a failed phone login, it shows the server's status
 * message as a short toast on that view's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.view.WeShopLoginView;

final class LoginFailRunnable implements Runnable {

	private LoginResult result;
	private PhoneLoginRunnable parent;
	
	LoginFailRunnable(PhoneLoginRunnable parent, LoginResult result) {
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(parent.listener.view), result.status.message, Toast.LENGTH_SHORT).show();
	}
}
