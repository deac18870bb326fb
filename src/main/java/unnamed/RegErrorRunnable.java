package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.RegActivity;

/** Shows that the registration could not reach the server. */
final class RegErrorRunnable implements Runnable {
    private RegActivity activity;

    RegErrorRunnable(RegActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The same generic load_failed text is shown for any failure to reach the server; the
        // cause is not shown.
        Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_LONG).show();
    }
}
