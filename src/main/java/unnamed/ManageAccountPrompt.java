/*
 * Handles a tap on the account row by reading the saved user name from the private "login"
 * preferences. A dialog shows that name, or a not-logged-in text when it is empty, and its
 * positive button opens AccountManageClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.ralrotra.client3475370.R;

/** The account row: shows the passport account and offers its management (AccountManageClickListener). */
final class ManageAccountPrompt implements View.OnClickListener {
    final OptionListAdapter adapter;

    ManageAccountPrompt(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        // A missing key yields "", which shows as not logged in.
        String name = adapter.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
        new AlertDialog.Builder(adapter.activity).setTitle(R.string.manage_account_header)
                .setMessage(name.length() > 0 ? name : adapter.activity.getString(R.string.not_logged_in))
                .setPositiveButton(R.string.account_manage, new AccountManageClickListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }
}
