/*
 * Handles the login button of the not-logged-in dialog: it starts LoginActivity with the extra
 * isExtends set to true, then finishes the host view's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3475370.LoginActivity;

final class LoginDialogListener implements DialogInterface.OnClickListener {
	private UserInfoLoginClickListener parent;

	LoginDialogListener(UserInfoLoginClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(this.parent.host.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		this.parent.host.activity.startActivity(intent);
		this.parent.host.activity.finish();

	}
}
