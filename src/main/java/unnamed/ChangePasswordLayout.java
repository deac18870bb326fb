/*
 * Builds the change-password screen. It inflates its layout into itself, finds the old and new
 * password fields, and gives them to the button's click listener together with this layout. It
 * then sets the activity title. The activity field is how that listener's runnable reaches the
 * handler and the preferences.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.ChangePasswordActivity;
import cn.ralrotra.client3475370.R;

public final class ChangePasswordLayout extends RelativeLayout {

	final ChangePasswordActivity activity;
	
	public ChangePasswordLayout(ChangePasswordActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.changepassword, this);
		final EditText oldPassword = (EditText) this.findViewById(R.id.oldpassword);
		final EditText newPassword = (EditText) this.findViewById(R.id.newpassword);
		((TextView) this.findViewById(R.id.button)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldPassword, newPassword));
		activity.setTitleText(this.getResources().getString(R.string.change_password_header), null);
	}
}
