/*
 * Returns from the my-orders view to the main activity. CLEAR_TOP together with SINGLE_TOP reuses
 * a running main instance and drops the activities above it instead of stacking a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.main;
import cn.ralrotra.client3475370.view.WeShopMyOrderView;

public final class HomeButtonListener implements View.OnClickListener {
    private WeShopMyOrderView orderView;

    public HomeButtonListener(WeShopMyOrderView view) {
        orderView = view;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(orderView), main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(orderView).startActivity(intent);
    }
}
