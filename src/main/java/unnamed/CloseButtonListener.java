package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3475370.HtmlModeActivity;
import cn.ralrotra.client3475370.R;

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
        // A click that ends a touch or drag is consumed, and both flags are reset so that the next
        // tap asks again.
        if (HtmlModeActivity.isTouching(activity) || HtmlModeActivity.isDragged(activity)) {
            HtmlModeActivity.setTouching(activity, false);
            HtmlModeActivity.setDragged(activity, false);
            return;
        }
        // Cancel has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.info)
                .setMessage(R.string.exit_prompt).setPositiveButton(R.string.confirm, new CloseExitDialogListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }
}
