package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client3475370.view.WeShopShopHomeView;

/**
 * Simple Runnable that applies layout params to the search box.
 */
public final class SearchBoxLayoutParamsApplier implements Runnable {
    private WeShopShopHomeView view;
    /**
     * Held by reference, so changes made to these params before run() are the ones applied.
     */
    private RelativeLayout.LayoutParams params;

    public SearchBoxLayoutParamsApplier(WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public void run() {
        // The params go to the search box, re-applied each time this runs.
        WeShopShopHomeView.getSearchBox(view).setLayoutParams(params);
    }
}
