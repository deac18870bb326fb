/*
 * Starts an order submit only when the cart info has a receiver: it shows the progress dialog and
 * posts a CartSubmitTask to the view's UI handler. Otherwise it shows a fixed prompt and submits
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopOrderCartView;

public final class CartSubmitClickListener implements android.view.View.OnClickListener {


    public CartSubmitClickListener(WeShopOrderCartView cartView) {
        view = cartView;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopOrderCartView.getCartInfo(view).receiver != null) {
            WeShopOrderCartView.getProgressDialog(view).show();
            WeShopOrderCartView.getUiHandler(view).post(new CartSubmitTask(this));
        } else {
            WeShopOrderCartView.showMessage(view, WeShopOrderCartView.getActivity(view), "请填写收货地址！");
        }
    }

    final WeShopOrderCartView view;

}
