package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3475370.R;

/** The web app toolbar's back: back in the page's history, or at its start asks to exit. */
final class HtmlBackButtonListener implements View.OnClickListener {
    /**
     * Package-visible so that BackExitDialogListener can reach the activity through this listener.
     */
    final HtmlModeSetupRunnable setup;

    HtmlBackButtonListener(HtmlModeSetupRunnable setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View v) {
        // Back stays inside the page's history while it has entries. Exit is offered only at the
        // first page.
        if (setup.initializer.activity.webView.canGoBack()) {
            setup.initializer.activity.webView.goBack();
        } else {
            // Cancel just closes the dialog and leaves the page as it is.
            new AlertDialog.Builder(setup.initializer.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.info)
                    .setMessage(R.string.exit_prompt).setPositiveButton(R.string.confirm, new BackExitDialogListener(this))
                    .setNegativeButton(R.string.cancel, null).show();
        }
    }
}
