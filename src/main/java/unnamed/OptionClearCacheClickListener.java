/*
 * Empties both the HTTP answer cache and the image loader's cache, then confirms with a short
 * toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3475370.R;

/** The clear-cache row: drops the kept answers and pictures. */
final class OptionClearCacheClickListener implements View.OnClickListener {
    private final OptionListAdapter adapter;

    OptionClearCacheClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        // Locking on the cache object keeps the clear from interleaving with other code that
        // synchronizes on it.
        synchronized (HttpClient.cache) {
            HttpClient.cache.clear();
        }
        adapter.activity.imageLoader.clearCache();
        Toast.makeText(adapter.activity, R.string.opt_success, Toast.LENGTH_SHORT).show();
    }
}
