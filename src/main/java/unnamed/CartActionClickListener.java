/*
 * Click handler that passes the cart's own action, taken from the cart info of the given cart
 * view, to ActionLauncher together with that view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopOrderCartView;

public final class CartActionClickListener implements View.OnClickListener {


    public CartActionClickListener(WeShopOrderCartView cartView) {
        view = cartView;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopOrderCartView.getActivity(view), WeShopOrderCartView.getCartInfo(view).action, null);
    }

    private WeShopOrderCartView view;
}
