/*
 * Opens AlbumActivity from the page's activity with isExtends set to true and the picture array
 * stored on the view. The array is read at tap time, so it is whatever CommodityDetailBinder last
 * set from the product.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.AlbumActivity;
import cn.ralrotra.client3475370.view.CommodityDetailPageView;

final class OpenAlbumClickListener implements
        android.view.View.OnClickListener {
    private CommodityDetailBinder owner;

    OpenAlbumClickListener(CommodityDetailBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(
                CommodityDetailPageView.getActivity(owner.detailView),
                AlbumActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("piclist",
                CommodityDetailPageView.getPictures(owner.detailView));
        CommodityDetailPageView.getActivity(owner.detailView).startActivity(
                intent);
    }
}
