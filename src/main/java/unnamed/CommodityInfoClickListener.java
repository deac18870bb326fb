package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CommodityDetailPageView;

/**
 * Runs the info section action; the listener is attached only when getInfoAction was non-null at bind time.
 */
final class CommodityInfoClickListener implements
        android.view.View.OnClickListener {
    private CommodityDetailBinder owner;

    CommodityInfoClickListener(CommodityDetailBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The action is read from the view at click time, not at bind time, so the current one
        // runs.
        ActionLauncher.launch(owner.activity,
                CommodityDetailPageView.getInfoAction(owner.detailView), null);
    }
}
