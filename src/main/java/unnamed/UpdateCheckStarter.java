package unnamed;

import android.view.View;

/** The update-check row: asks the server on a worker thread. */
final class UpdateCheckStarter implements View.OnClickListener {
    final OptionListAdapter adapter;

    UpdateCheckStarter(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        // A new thread on every tap, so repeated taps start repeated checks.
        new Thread(new UpdateCheckTask(this)).start();
    }
}
