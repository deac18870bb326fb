package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeiboDetailPageView;

/** A reply tab's button, or its "more" row: shows the tab, or loads its next page. */
public final class WeiboTabClickListener implements View.OnClickListener {
    private final WeiboDetailPageView view;
    private final int tab;

    public WeiboTabClickListener(WeiboDetailPageView view, int tab) {
        this.view = view;
        this.tab = tab;
    }

    public final void onClick(View v) {
        // The tab button and the "more" row both end here with the same tab index.
        WeiboDetailPageView.showTab(view, tab);
    }
}
