/*
 * Holds the layout and the two input boxes, and on each click starts a new thread running
 * ChangeUsernameRunnable, which reads them; the activity argument is not kept.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3475370.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {
	final ChangeUsernameLayout layout;
	final EditText newUsername;
	final EditText password;

	ChangeUsernameClickListener(ChangeUsernameLayout owner, ChangeUsernameActivity activity, EditText newUsername, EditText password) {
		this.layout = owner;
		this.newUsername = newUsername;
		this.password = password;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new ChangeUsernameRunnable(this)).start();
	}
}
