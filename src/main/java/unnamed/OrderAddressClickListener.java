/*
 * Forwards a tap on the order address area to the submit view's runOrderAddressAction and holds no
 * state besides that view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

public final class OrderAddressClickListener implements View.OnClickListener {
    private WeShopOrderSubmitView orderView;

    public OrderAddressClickListener(WeShopOrderSubmitView submitView) {
        orderView = submitView;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderSubmitView.runOrderAddressAction(orderView);
    }
}
