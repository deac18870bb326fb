/*
 * Ends the app through the static MyApplication.appManager rather than through the adapter's
 * activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.MyApplication;

/** The exit row: closes every open screen. */
final class OptionExitClickListener implements View.OnClickListener {
    private final OptionListAdapter adapter;

    OptionExitClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        MyApplication.appManager.exit();
    }
}
