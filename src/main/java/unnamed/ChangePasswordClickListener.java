/*
 * Change-password button handler. It keeps the layout and both password fields, and each click
 * starts the request on a new thread so the network call stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3475370.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
	final ChangePasswordLayout layout;
	final EditText oldPassword;
	final EditText newPassword;
	
	ChangePasswordClickListener(ChangePasswordLayout owner, ChangePasswordActivity activity, EditText oldPassword, EditText newPassword) {
		this.layout = owner;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}
	
	@Override
	public final void onClick(View view) {
		new Thread(new ChangePasswordRunnable(this)).start();
	}
}
