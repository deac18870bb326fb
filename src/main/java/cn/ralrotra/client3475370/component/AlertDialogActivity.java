/*
 * Hosts one modal AlertDialog built in onCreate from the intent, with the message taken from
 * "ReturnCode". setCancelable(false) means only the two buttons can close it, and both finish the
 * activity, so the screen never outlives the dialog.
 */
package cn.ralrotra.client3475370.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3475370.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

/**
 * Shows a status that carries actions ("ReturnCode" message, "ActionItem" the first action). OK
 * opens the action and returns its "UIControl" to the caller; cancel returns nothing.
 */
public class AlertDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent in = getIntent();
        final ActionItem item = (ActionItem) in.getSerializableExtra("ActionItem");
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.alert_icon)
                .setTitle(R.string.info)
                .setMessage(in.getStringExtra("ReturnCode"))
                .setPositiveButton(item == null || item.title.length() == 0 ? getString(R.string.ok) : item.title,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent result = new Intent();
                                result.putExtra("UIControl", in.getIntExtra("UIControl", 0));
                                // The same "UIControl" value is both the result code and the
                                // extra. When it is missing, 0 is used, which equals
                                // Activity.RESULT_CANCELED.
                                setResult(in.getIntExtra("UIControl", 0), result);
                                // An action of type 0 is not launched, but the result is still set
                                // and the activity still finishes.
                                if (item != null && item.type != 0) {
                                    ActionLauncher.launch(AlertDialogActivity.this, item, null);
                                }
                                finish();
                            }
                        })
                .setNegativeButton(cn.ralrotra.client3475370.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // No setResult here, so the caller gets RESULT_CANCELED with no data.
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }
}
