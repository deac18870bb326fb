/*
 * Holds the activity and the tapped good. On click it passes the good's action to ActionLauncher
 * with a null third argument; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.BaseActivity;

/** Opens a good of the shop home: its detail page. */
final class ShopGoodsClickListener implements View.OnClickListener {
    private final BaseActivity activity;
    private final ResponseWrapper.GoodsItem goods;

    ShopGoodsClickListener(BaseActivity activity, ResponseWrapper.GoodsItem goods) {
        this.activity = activity;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        ActionLauncher.launch(activity, goods.action, null);
    }
}
