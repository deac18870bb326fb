package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CommodityDetailPageView;

/**
 * Runs the second button action; the listener is attached only when getSecondButtonAction was non-null at bind time.
 */
final class CommoditySecondButtonClickListener implements
        android.view.View.OnClickListener {
    private CommodityDetailBinder owner;

    CommoditySecondButtonClickListener(CommodityDetailBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The action is read from the view at click time, not at bind time, so the current one is
        // launched.
        ActionLauncher.launch(owner.activity,
                CommodityDetailPageView.getSecondButtonAction(owner.detailView), null);
    }
}
