/*
 * Returns to the main activity. With FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP,
 * activities above an existing main instance are closed, and that instance receives the intent
 * instead of a new one being created.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.main;
import cn.ralrotra.client3475370.view.WeShopMyOrderView;

public final class GoHomeClickListener implements android.view.View.OnClickListener {

    public GoHomeClickListener(WeShopMyOrderView orderView) {
        view = orderView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(view), main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(view).startActivity(intent);
    }



    private WeShopMyOrderView view;
}
