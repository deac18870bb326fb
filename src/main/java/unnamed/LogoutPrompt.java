/*
 * Handles a tap on the logout row by asking for confirmation first. Only OK passes this prompt to
 * LogoutClickListener, which reaches the adapter through it; Cancel just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3475370.R;

/** The logout row: asks first, then LogoutClickListener logs the shop user out. */
final class LogoutPrompt implements View.OnClickListener {
    final OptionListAdapter adapter;

    LogoutPrompt(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        new AlertDialog.Builder(adapter.activity).setTitle(R.string.info).setMessage(R.string.shop_logout_confirm)
                .setPositiveButton(R.string.ok, new LogoutClickListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }
}
