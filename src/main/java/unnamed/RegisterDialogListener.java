/*
 * Handles the register button of the not-logged-in dialog: it starts RegActivity with the extra
 * isExtends set to true, then finishes the host view's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3475370.RegActivity;

final class RegisterDialogListener implements DialogInterface.OnClickListener {
	private UserInfoLoginClickListener parent;

	RegisterDialogListener(UserInfoLoginClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(this.parent.host.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		this.parent.host.activity.startActivity(intent);
		this.parent.host.activity.finish();
	}
}
