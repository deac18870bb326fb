package unnamed;

import android.app.AlertDialog;
import android.view.View;

/** The web app toolbar's back: back in the page's history, or at its start asks to exit. */
final class HtmlBackButtonListener implements View.OnClickListener {
    final HtmlModeSetupRunnable setup;

    HtmlBackButtonListener(HtmlModeSetupRunnable setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View v) {
        if (setup.initializer.activity.webView.canGoBack()) {
            setup.initializer.activity.webView.goBack();
        } else {
            new AlertDialog.Builder(setup.initializer.activity).setIcon(2130837672).setTitle(2131165224)
                    .setMessage(2131165375).setPositiveButton(2131165221, new BackExitDialogListener(this))
                    .setNegativeButton(2131165222, null).show();
        }
    }
}
