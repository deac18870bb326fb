/*
 * Runnable that applies a held layout params object to the shop home view's search box each time
 * it runs, so the change can be deferred by posting the runnable.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client3475370.view.WeShopShopHomeView;

/**
 * Simple Runnable that updates the layout params for the search box.
 */
public final class SearchBoxLayoutUpdater implements Runnable {
    private WeShopShopHomeView view;
    /**
     * The same object is applied on every run, so edits made to it before a run are what the box
     * receives.
     */
    private RelativeLayout.LayoutParams params;

    public SearchBoxLayoutUpdater(WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public void run() {
        WeShopShopHomeView.getSearchBox(view).setLayoutParams(params);
    }
}
