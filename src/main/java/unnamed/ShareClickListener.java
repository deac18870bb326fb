/*
 * Starts ShareActivity with the page's ActionItem, the product title and the first picture URL. It
 * reads data.product from its binder, which attaches this listener only when a product exists.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.ShareActivity;
import cn.ralrotra.client3475370.view.CommodityDetailPageView;

final class ShareClickListener implements
        android.view.View.OnClickListener {
    private CommodityDetailBinder owner;

    ShareClickListener(CommodityDetailBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(
                CommodityDetailPageView.getActivity(owner.detailView),
                ShareActivity.class);
        intent.putExtra("ActionItem",
                CommodityDetailPageView.getActionItem(owner.detailView));
        intent.putExtra("Title", owner.data.product.title);
        // An empty pictures array sends an empty string as ImageURL; a non-empty one sends its
        // first entry.
        intent.putExtra("ImageURL",
                owner.data.product.pictures.length > 0 ? owner.data.product.pictures[0]
                        : "");
        CommodityDetailPageView.getActivity(owner.detailView).startActivity(
                intent);
    }
}
