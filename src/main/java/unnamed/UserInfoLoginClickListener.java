/*
 * Shows one of two alerts when the user-info login control is tapped, chosen by the login string
 * given at construction. A non-empty string means logged in: the alert asks about logging out, and
 * confirm runs ClearLoginDialogListener. An empty string offers login, register or not now, each
 * handled by its own listener. The activity argument is not kept; every dialog uses the host
 * view's activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.UserInfoActivity;

final class UserInfoLoginClickListener implements View.OnClickListener {
	private String loginState;
	final UserInfoView host;

	UserInfoLoginClickListener(UserInfoView userInfoView, UserInfoActivity activity, String loginState) {
		this.host = userInfoView;
		this.loginState = loginState;
	}

	public final void onClick(View view) {
		if (!this.loginState.equals(""))
			new AlertDialog.Builder(this.host.activity)
					.setIcon(R.drawable.alert_icon)
					.setTitle(R.string.info)
					.setMessage(R.string.logout_confirm)
					.setPositiveButton(R.string.confirm,
							new ClearLoginDialogListener(this))
					.setNegativeButton(R.string.cancel, new ClearLoginNegativeListener(this)).show();
		else
			new AlertDialog.Builder(this.host.activity)
					.setIcon(R.drawable.alert_icon)
					.setTitle(R.string.info)
					.setMessage(this.host.activity.getString(R.string.not_logged_in))
					.setPositiveButton(R.string.login,
							new LoginDialogListener(this))
					.setNeutralButton(R.string.register,
							new RegisterDialogListener(this))
					.setNegativeButton(R.string.not_now, new LoginRegisterNegativeListener(this))
					.show();
	}
}
