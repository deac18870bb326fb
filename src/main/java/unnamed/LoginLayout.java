/*
 * Builds the login screen. It inflates the login layout into itself, finds the username and
 * password fields, and gives them with this layout to the login button's listener. It then sets
 * the title. The stored activity is what the listener's runnable uses for the request and the
 * result.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.LoginActivity;
import cn.ralrotra.client3475370.R;

public final class LoginLayout extends RelativeLayout {

	final LoginActivity activity;
	
	public LoginLayout(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.login, this);
		final EditText username = (EditText) this.findViewById(R.id.username);
		final EditText password = (EditText) this.findViewById(R.id.password);
		((TextView) this.findViewById(R.id.login_button)).setOnClickListener(new LoginClickListener(this, activity, username, password));
		activity.setTitleText(this.getResources().getString(R.string.login_header), null);
	}
}
