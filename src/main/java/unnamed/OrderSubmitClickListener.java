/*
 * Forwards a tap to the submit view's runOrderSubmitAction and holds no state besides that view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener {
    private WeShopOrderSubmitView orderView;

    public OrderSubmitClickListener(WeShopOrderSubmitView submitView) {
        orderView = submitView;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderSubmitView.runOrderSubmitAction(orderView);
    }
}
