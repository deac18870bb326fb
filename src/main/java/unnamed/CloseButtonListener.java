package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3475370.HtmlModeActivity;

/**
 * The web app's floating close button: asks to exit. A click that ends a touch on the button is
 * skipped, as HtmlTouchListener has handled that tap or drag.
 */
final class CloseButtonListener implements View.OnClickListener {
    final HtmlModeSetupRunnable setup;

    CloseButtonListener(HtmlModeSetupRunnable setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View v) {
        HtmlModeActivity activity = setup.initializer.activity;
        if (HtmlModeActivity.isLoading(activity) || HtmlModeActivity.isFailed(activity)) {
            HtmlModeActivity.setLoading(activity, false);
            HtmlModeActivity.setFailed(activity, false);
            return;
        }
        new AlertDialog.Builder(activity).setIcon(2130837672).setTitle(2131165224)
                .setMessage(2131165375).setPositiveButton(2131165221, new CloseExitDialogListener(this))
                .setNegativeButton(2131165222, null).show();
    }
}
