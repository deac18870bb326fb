/*
 * Builds the change-username screen. It inflates its layout into itself, finds the new-username
 * and password fields, and passes them with this layout and the activity to the button's click
 * listener. It then sets the activity title from the change-username header string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.ChangeUsernameActivity;
import cn.ralrotra.client3475370.R;

public final class ChangeUsernameLayout extends RelativeLayout {

	final ChangeUsernameActivity activity;
	
	public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.changeusername, this);
		final EditText newUsername = (EditText) this.findViewById(R.id.newusername);
		final EditText password = (EditText) this.findViewById(R.id.changeusername_password);
		((TextView) this.findViewById(R.id.changeusername_button)).setOnClickListener(new ChangeUsernameClickListener(this, activity, newUsername, password));
		activity.setTitleText(this.getResources().getString(R.string.change_username_header), null);
	}
}
