/*
 * On each click, reads the four input fields, trims them and hands the strings to a RegTask on a
 * newly started thread, so the registration runs off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/** Registers with the entered user name, password, phone and e-mail on a background thread. */
final class RegController implements View.OnClickListener {
	final RegLayout parent;
	private EditText username;
	private EditText password;
	private EditText phone;
	private EditText email;

	RegController(RegLayout parent, EditText username, EditText password, EditText phone, EditText email) {
		this.parent = parent;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}

	@Override
	public final void onClick(View view) {
		// The text is read here, on the UI thread; the worker receives only plain strings and
		// never touches the EditTexts.
		new Thread(new RegTask(this, username.getText().toString().trim(), password.getText().toString().trim(),
				phone.getText().toString().trim(), email.getText().toString().trim())).start();
	}
}
