package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3475370.UserInfoActivity;

/**
 * Shows a logout confirmation when loginState is non-empty. Otherwise it offers login or
 * registration.
 */
final class LogoutClickListener2 implements View.OnClickListener {
	private String loginState;
	final UserInfoView host;

	LogoutClickListener2(UserInfoView userInfoView, UserInfoActivity activity, String loginState) {
		this.host = userInfoView;
		this.loginState = loginState;
	}

	public final void onClick(View view) {
		// A null loginState throws here; only the empty string counts as logged out.
		if (!this.loginState.equals(""))
			new AlertDialog.Builder(this.host.activity)
					.setIcon(2130837672)
					.setTitle(2131165224)
					.setMessage(2131165378)
					.setPositiveButton(2131165221,
							new ClearLoginDialogListener(this))
					.setNegativeButton(2131165222, new ClearLoginNegativeListener(this)).show();
		else
			new AlertDialog.Builder(this.host.activity)
					.setIcon(2130837672)
					.setTitle(2131165224)
					.setMessage(this.host.activity.getString(2131165727))
					.setPositiveButton(2131165228,
							new LoginDialogListener(this))
					.setNeutralButton(2131165267,
							new RegisterDialogListener(this))
					.setNegativeButton(2131165268, new LoginRegisterNegativeListener(this))
					.show();
	}
}
