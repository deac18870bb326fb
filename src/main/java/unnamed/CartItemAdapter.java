/*
 * Binds each CartItem of the cart to a recycled weshop_cart_item row, showing its picture, price,
 * count, line total, discount, stock and remark. The list is the one handed to the constructor, so
 * a tap on a check mark flips that CartItem's checked flag in place. The adapter then redraws and
 * asks WeShopCartView.showTotal to recount.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopCartView;

/** The cart's lines; a line's check mark puts it in or out of the total and the checkout. */
public final class CartItemAdapter extends BaseAdapter implements View.OnClickListener {
    private WeShopCartView view;
    private BaseActivity activity;
    private ArrayList<CartItem> items;

    public CartItemAdapter(WeShopCartView cartView, BaseActivity activity, ArrayList<CartItem> items) {
        this.view = cartView;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View row, ViewGroup parent) {
        CartItemViewHolder holder;
        // A new row looks up its views once and keeps them in a holder set as its tag; a recycled
        // row reuses that holder.
        if (row == null) {
            row = LayoutInflater.from(activity).inflate(R.layout.weshop_cart_item, parent, false);
            holder = new CartItemViewHolder(view);
            holder.checkImage = (ImageView) row.findViewById(R.id.cart_item_check);
            holder.productImage = (ImageView) row.findViewById(R.id.cart_item_image);
            holder.nameText = (TextView) row.findViewById(R.id.cart_item_name);
            holder.priceText = (TextView) row.findViewById(R.id.cart_item_price);
            holder.countText = (TextView) row.findViewById(R.id.cart_item_count);
            holder.totalText = (TextView) row.findViewById(R.id.cart_item_total);
            holder.discountText = (TextView) row.findViewById(R.id.cart_item_discount);
            holder.stockText = (TextView) row.findViewById(R.id.cart_item_stock);
            holder.remarkText = (TextView) row.findViewById(R.id.cart_item_remark);
            // One listener serves every row, so the tapped item is taken from the check image's
            // tag rather than from a position.
            holder.checkImage.setOnClickListener(this);
            row.setTag(holder);
        } else {
            holder = (CartItemViewHolder) row.getTag();
        }
        CartItem item = items.get(position);
        // Set on every bind, so a recycled row's check mark toggles the item it now shows, not the
        // one it held before.
        holder.checkImage.setTag(item);
        holder.checkImage.setImageResource(item.checked ? R.drawable.cart_checked : R.drawable.cart_unchecked);
        activity.imageLoader.display(activity, ApiClient.getImageUrl(activity, item.imageUrl, 64, 64), holder.productImage, 64, 64, null, 0);
        holder.nameText.setText(item.title);
        holder.priceText.setText(activity.getString(R.string.cart_price, AppUtils.formatPrice(item.price.amount)));
        holder.countText.setText(activity.getString(R.string.cart_count, item.count));
        // The line total is price times count as a double, e.g. amount "12.5" and count 3 give
        // "37.5" before formatting; amount must parse as a number or this line throws.
        holder.totalText.setText(activity.getString(R.string.cart_line_total,
                AppUtils.formatPrice(String.valueOf(Double.parseDouble(item.price.amount) * item.count))));
        holder.discountText.setText(item.discount);
        holder.stockText.setText(activity.getString(R.string.cart_stock, item.stock));
        holder.remarkText.setText(item.remark);
        return row;
    }

    /** A check mark's tap. */
    @Override
    public final void onClick(View check) {
        CartItem item = (CartItem) check.getTag();
        item.checked = !item.checked;
        // The redraw shows the flipped flag as the checked or unchecked image.
        notifyDataSetChanged();
        WeShopCartView.showTotal(view);
    }
}
