/*
 * Login button handler. It trims both fields, and only when neither is empty does it start the
 * login request on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3475370.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	final LoginLayout layout;
	private EditText username;
	private EditText password;
	
	LoginClickListener(LoginLayout owner, LoginActivity activity, EditText username, EditText password) {
		layout = owner;
		this.username = username;
		this.password = password;
	}
	
	@Override
	public final void onClick(View view) {
		String username = this.username.getText().toString().trim();
		String password = this.password.getText().toString().trim();
		// After trim, input made only of spaces counts as empty, so the click then does nothing.
		if (username != null && password != null && !username.equals("") && !password.equals("")) {
			new Thread(new LoginRunnable(this, username, password)).start();
		}
	}
}
