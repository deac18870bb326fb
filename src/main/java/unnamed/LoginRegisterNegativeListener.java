package unnamed;

import android.content.DialogInterface;

/** Neither login nor registration: the button only closes the dialog. */
final class LoginRegisterNegativeListener implements DialogInterface.OnClickListener {

	LoginRegisterNegativeListener(UserInfoLoginClickListener parent) {
	}

	/**
	 * Empty on purpose: AlertDialog closes itself after any button's listener runs.
	 */
	public final void onClick(DialogInterface dialog, int which) {
	}
}
