package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/** The "loading" dialog that the loader tasks show while they fetch. */
public final class LoadingDialog {
    private final ProgressDialog dialog;

    /**
     * Private; instances come only from create.
     */
    private LoadingDialog(Context ctx) {
        dialog = new ProgressDialog(ctx);
        dialog.setMessage(ctx.getString(cn.ralrotra.client3475370.R.string.loading));
        // Cancelable, so the back key closes it while the fetch goes on.
        dialog.setCancelable(true);
    }

    public static LoadingDialog create(Context ctx) {
        return new LoadingDialog(ctx);
    }

    public void show() {
        dialog.show();
    }

    /** Closes the dialog; may be called from any thread. */
    public void dismiss() {
        // Posting to the decor view runs the dismissal on the UI thread. The isShowing check makes
        // repeated calls harmless.
        dialog.getWindow().getDecorView().post(new Runnable() {
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
