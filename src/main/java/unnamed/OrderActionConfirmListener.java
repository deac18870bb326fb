/*
 * On dialog confirm, completes the order's action parameters and launches the second action into
 * the order view's content layout. Missing "itemid" and "OID" keys are added to the second action
 * from the first order item. A missing "toUID" key is added to the first action from the order
 * number.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.WeShopMyOrderView;

final class OrderActionConfirmListener implements android.content.DialogInterface.OnClickListener {

    OrderActionConfirmListener(OrderSecondActionListener actionListener) {
        this.listener = actionListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The indexOf checks stop repeated confirms from appending a key twice; a parameter "a=1"
        // with item 7 and order 9 becomes "a=1&itemid=7&OID=9".
        if (listener.orderInfo.actions.get(1).actionParam.indexOf("itemid") < 0) {
            ActionItem secondAction = listener.orderInfo.actions.get(1);
            secondAction.actionParam = secondAction.actionParam + "&itemid=" + listener.orderInfo.orderItems.get(0).itemId;
        }
        if (listener.orderInfo.actions.get(1).actionParam.indexOf("OID") < 0) {
            ActionItem secondAction = listener.orderInfo.actions.get(1);
            secondAction.actionParam = (new StringBuilder()).append(secondAction.actionParam).append("&OID=").append(listener.orderInfo.orderItems.get(0).orderId).toString();
        }
        if (listener.orderInfo.actions.get(0).actionParam.indexOf("toUID") < 0) {
            ActionItem firstAction = listener.orderInfo.actions.get(0);
            firstAction.actionParam = (new StringBuilder()).append(firstAction.actionParam).append("&toUID=").append(listener.orderInfo.orderNo).toString();
        }
        listener.orderInfo.actions.get(1).clicked = true;
        ActionLauncher.launch(listener.adapter.activity, listener.orderInfo.actions.get(1), WeShopMyOrderView.getContentLayout(listener.adapter.view), null, null);
    }

    private OrderSecondActionListener listener;
}
