package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CommodityDetailPageView;

/**
 * Runs the link section action; the listener is attached only when getLinkAction was non-null at bind time.
 */
final class CommodityLinkClickListener implements
        android.view.View.OnClickListener {
    private CommodityDetailBinder owner;

    CommodityLinkClickListener(CommodityDetailBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The action is read from the view at click time, not at bind time, so the current one
        // runs.
        ActionLauncher.launch(owner.activity,
                CommodityDetailPageView.getLinkAction(owner.detailView), null);
    }
}
