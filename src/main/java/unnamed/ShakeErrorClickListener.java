package unnamed;

import android.content.DialogInterface;

/** The button of the failed-shake dialog: listens for the next shake, which tries again. */
final class ShakeErrorClickListener implements DialogInterface.OnClickListener {
    private ShakeErrorDialog dialog;

    ShakeErrorClickListener(ShakeErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        // After a failure, listening restarts only here, on the dialog's own shake view.
        new CShakeViewHelper(dialog.view).start();
    }
}
