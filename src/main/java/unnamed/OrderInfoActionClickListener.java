/*
 * On click, launches the action of the order info held by the order submit view, through
 * ActionLauncher and in that view's activity. The order info is read at click time, not when the
 * listener is built.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

public final class OrderInfoActionClickListener implements View.OnClickListener {
    private WeShopOrderSubmitView submitView;

    public OrderInfoActionClickListener(WeShopOrderSubmitView submitView) {
        this.submitView = submitView;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.launch(WeShopOrderSubmitView.getActivity(this.submitView), WeShopOrderSubmitView.getOrderInfo(this.submitView).action, null);
    }
}
