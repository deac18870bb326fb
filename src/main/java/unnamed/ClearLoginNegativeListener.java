package unnamed;

import android.content.DialogInterface;

/** Keeps the login: the logout question's cancel button only closes the dialog. */
final class ClearLoginNegativeListener implements DialogInterface.OnClickListener {

	ClearLoginNegativeListener(UserInfoLoginClickListener parent) {
	}

	/**
	 * Does nothing; the dialog closes by itself once a button is clicked.
	 */
	public final void onClick(DialogInterface dialog, int which) {
	}
}
