package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CommodityDetailPageView;

/**
 * Runs the product button action; the listener is attached only when getButtonAction was non-null at bind time.
 */
final class CommodityButtonClickListener implements
        android.view.View.OnClickListener {
    private CommodityDetailBinder owner;

    CommodityButtonClickListener(CommodityDetailBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The action is read at click time, not bind time, so a later change to it is used.
        ActionLauncher.launch(owner.activity,
                CommodityDetailPageView.getButtonAction(owner.detailView), null);
    }
}
