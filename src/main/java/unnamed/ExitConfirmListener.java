/*
 * Confirm-button handler of the exit prompt that HtmlTouchListener opens. It sets RESULT_OK on the
 * HTML-mode activity, asks the application instance to exit, then ends the process with
 * System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3475370.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    private HtmlTouchListener parent;

    ExitConfirmListener(HtmlTouchListener listener) {
        this.parent = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.parent.outer.initializer.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exit();
        System.exit(0);
    }
}
