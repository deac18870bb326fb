package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.R;

/** The about row. */
final class OptionType6ClickListener implements View.OnClickListener {
    private final OptionListAdapter adapter;

    OptionType6ClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        ApiClient.showAlert(adapter.activity, adapter.activity.getString(R.string.app_title),
                adapter.activity.getString(R.string.about_message), R.drawable.icon);
    }
}
