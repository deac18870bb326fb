/*
 * Shows an alert with the app's title, the about text and the app icon.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.R;

/** The about row. */
final class OptionAboutClickListener implements View.OnClickListener {
    private final OptionListAdapter adapter;

    OptionAboutClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        // The adapter's activity is both the alert's context and the source of both strings.
        ApiClient.showAlert(adapter.activity, adapter.activity.getString(R.string.app_title),
                adapter.activity.getString(R.string.about_message), R.drawable.icon);
    }
}
