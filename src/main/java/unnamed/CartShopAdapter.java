/*
 * Lists a cart checkout's shops from WeShopOrderCartView.shopGroups, each an ArrayList whose first
 * element is the CartShop and whose rest are its CartItems. Coupon check boxes write their choice
 * into CartCoupon.selected, and the note box writes into the matching CartComment of
 * view.sellerComments. The view thus keeps the state that the rows are rebuilt from. After a
 * coupon change the adapter redraws and calls WeShopOrderCartView.showTotal.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopOrderCartView;

/**
 * The shops of a cart checkout: each with its goods, freight, coupons (one at most) and the note
 * to its seller. Rows are built anew each time, so that their inputs show the kept choices.
 */
public final class CartShopAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {
    private WeShopOrderCartView view;
    private BaseActivity activity;

    public CartShopAdapter(WeShopOrderCartView cartView, BaseActivity activity) {
        this.view = cartView;
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return view.shopGroups.size();
    }

    @Override
    public final Object getItem(int position) {
        return view.shopGroups.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = LayoutInflater.from(activity).inflate(R.layout.weshop_order_cart_shop, parent, false);
        ArrayList group = view.shopGroups.get(position);
        CartShop shop = (CartShop) group.get(0);
        ((TextView) row.findViewById(R.id.order_shop_name)).setText(shop.shopName);
        LinearLayout items = (LinearLayout) row.findViewById(R.id.order_shop_items);
        // Index 0 holds the CartShop, so goods start at 1; a group holding only its shop shows no
        // goods lines.
        for (int i = 1; i < group.size(); i++) {
            CartItem item = (CartItem) group.get(i);
            TextView line = new TextView(activity);
            line.setText(activity.getString(R.string.order_cart_line, item.title, item.count, AppUtils.formatPrice(item.price.amount)));
            items.addView(line);
        }
        ((TextView) row.findViewById(R.id.order_shop_freight_text)).setText(shop.freightText);
        ((TextView) row.findViewById(R.id.order_shop_freight_value)).setText(shop.freightValue);
        LinearLayout coupons = (LinearLayout) row.findViewById(R.id.order_shop_coupons);
        for (CartCoupon coupon : shop.coupons) {
            CheckBox check = new CheckBox(activity);
            check.setText(coupon.title);
            // The checked state is set before the listener is attached, so restoring a kept choice
            // does not fire onCheckedChanged.
            check.setChecked(coupon.selected);
            check.setTag(coupon);
            check.setOnCheckedChangeListener(this);
            coupons.addView(check);
        }
        EditText comment = (EditText) row.findViewById(R.id.order_shop_comment);
        // sellerComments must run parallel to shopGroups: the note at the same position belongs to
        // this shop.
        comment.setText(view.sellerComments.get(position).comment);
        // Attached after setText, so filling in the kept note does not pass back through the
        // watcher.
        comment.addTextChangedListener(new CommentWatcher(view.sellerComments.get(position)));
        return row;
    }

    /** A coupon chosen or let go; choosing one lets go the shop's others. */
    @Override
    public final void onCheckedChanged(CompoundButton check, boolean checked) {
        CartCoupon coupon = (CartCoupon) check.getTag();
        // Finds the shop that owns the coupon; only a check, not an uncheck, clears that shop's
        // coupons. E.g. with coupons A (selected) and B, checking B clears both and then sets B
        // alone, so one coupon per shop stays chosen.
        for (Object group : view.shopGroups) {
            CartShop shop = (CartShop) ((ArrayList) group).get(0);
            if (checked && shop.coupons.contains(coupon)) {
                for (CartCoupon other : shop.coupons) {
                    other.selected = false;
                }
            }
        }
        coupon.selected = checked;
        // Rebuilding the rows shows the cleared coupons as unchecked boxes.
        notifyDataSetChanged();
        WeShopOrderCartView.showTotal(view);
    }

    /** Keeps the note to a seller. */
    static final class CommentWatcher implements TextWatcher {
        private final CartComment comment;

        CommentWatcher(CartComment comment) {
            this.comment = comment;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Copies the whole text after each edit, so the CartComment holds the box's latest text.
         */
        public void afterTextChanged(Editable s) {
            comment.comment = s.toString();
        }
    }
}
