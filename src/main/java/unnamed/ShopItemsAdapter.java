/*
 * Each row shows two goods taken from a ResponseWrapper.GoodsItem[] pair. A null slot hides its
 * cell but keeps the row's layout. Rows reuse the shop_goods_row view, so bindCell resets
 * visibility, picture, texts and click listener on every call. setItems swaps in a new list of
 * pairs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopShopHomeView;

import java.util.ArrayList;

/** The shop home's goods, two a row (the display list holds the pairs); a good's tap opens it. */
public final class ShopItemsAdapter extends BaseAdapter {
    private final BaseActivity activity;
    /**
     * Raw list of GoodsItem arrays with at least two slots each. A shop with an odd number of
     * goods leaves the last pair's second slot null.
     */
    private ArrayList rows;

    public ShopItemsAdapter(WeShopShopHomeView view, BaseActivity activity, ArrayList rows) {
        this.activity = activity;
        this.rows = rows;
    }

    public void setItems(ArrayList rows) {
        this.rows = rows;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.shop_goods_row, null);
        }
        ResponseWrapper.GoodsItem[] pair = (ResponseWrapper.GoodsItem[]) rows.get(position);
        bindCell(view.findViewById(R.id.goods_cell_1), pair[0]);
        bindCell(view.findViewById(R.id.goods_cell_2), pair[1]);
        return view;
    }

    private void bindCell(View cell, ResponseWrapper.GoodsItem goods) {
        // INVISIBLE rather than GONE keeps the empty half's width, so a lone last good stays in
        // the left column.
        if (goods == null) {
            cell.setVisibility(View.INVISIBLE);
            return;
        }
        cell.setVisibility(View.VISIBLE);
        // Pictures are requested square at half the screen width, for example 360 by 360 on a
        // 720-pixel-wide screen.
        int size = activity.screenWidth / 2;
        activity.imageLoader.display(activity, ApiClient.getImageUrl(activity, goods.picUrl, size, size),
                (ImageView) cell.findViewById(R.id.goods_image), size, size, null, 0);
        ((TextView) cell.findViewById(R.id.goods_title)).setText(goods.title);
        ((TextView) cell.findViewById(R.id.goods_price)).setText(AppUtils.formatPrice(goods.price));
        cell.setOnClickListener(new ShopGoodsClickListener(activity, goods));
    }
}
