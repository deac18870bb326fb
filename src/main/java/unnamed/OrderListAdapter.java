/*
 * List adapter for the order list. Each row is inflated once, and its widgets are kept in an
 * OrderItemViewHolder stored as the view tag. The row is then filled from the order: title, first
 * item's image and seller, date, status, item count and up to two action buttons. The row and each
 * button get click listeners that carry the order. The items list is the one the order view passes
 * in, which OrderListUpdateRunnable later appends to and refreshes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseListAdapter {


    public OrderListAdapter(WeShopMyOrderView orderView, BaseActivity baseActivity, OrderListConfig listConfig, ArrayList orders) {
        super(baseActivity, listConfig, orders);
        view = orderView;
        items = new ArrayList();
        activity = baseActivity;
        inflater = (LayoutInflater)baseActivity.getSystemService("layout_inflater");
        // This replaces the empty list above with the caller's list itself, so both share one list
        // object.
        items = orders;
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
    public final View getItemView(int position, View view, ViewGroup parent) {
        OrderItemViewHolder holder;
        OrderInfo order;
        order = (OrderInfo) items.get(position);
        // Orders that are null or have no items are not drawn; the given convert view, possibly
        // null, is returned unchanged.
        if (order == null || order.itemCount <= 0 || order.orderItems == null || order.orderItems.size() <= 0)
            return view;
        if (view != null && view.getTag() != null) {
            holder = (OrderItemViewHolder) view.getTag();
        } else {
            holder = new OrderItemViewHolder(this.view);
            view = inflater.inflate(R.layout.weshop_order_item, null);
            holder.titleView = (TextView) view.findViewById(R.id.OrderTitle);
            holder.imageView = (ImageView) view.findViewById(R.id.ProductPic);
            holder.shopView = (TextView) view.findViewById(R.id.AddressInfo);
            holder.dateView = (TextView) view.findViewById(R.id.OrderDate);
            holder.statusView = (TextView) view.findViewById(R.id.OrderStatus);
            holder.countView = (TextView) view.findViewById(R.id.OrderNum);
            holder.firstActionView = (TextView) view.findViewById(R.id.GoHome);
            holder.secondActionView = (TextView) view.findViewById(R.id.RebootBuy);
            view.setTag(holder);
        }
        holder.titleView.setText(order.title);
        // The image and the seller name come from the first order item only.
        activity.imageLoader.display(activity, ApiClient.getImageUrl(activity, order.orderItems.get(0).imageUrl, 0, 0), holder.imageView, 0, 0, null, 0);
        holder.shopView.setText(order.orderItems.get(0).sellerName);
        holder.dateView.setText(order.dateText);
        holder.statusView.setText(order.status.text());
        // Each "#" in the string is replaced by the number of order items, not by itemCount; with
        // three items it becomes "3".
        holder.countView.setText(activity.getString(R.string.order_item_count) .replace("#", String.valueOf(order.orderItems.size())));
        if (order.actions != null && order.actions.size() > 0) {
            // Both branches set visibility because recycled rows keep their previous state.
            holder.firstActionView.setVisibility(View.VISIBLE);
            holder.firstActionView.setText(order.actions.get(0).title);
            holder.firstActionView.setOnClickListener(new OrderFirstActionListener(this, order));
        } else {
            holder.firstActionView.setVisibility(View.GONE);
        }
        // The second button needs at least two actions; with a single action only the first button
        // shows.
        if (order.actions != null && order.actions.size() >= 2) {
            holder.secondActionView.setVisibility(View.VISIBLE);
            holder.secondActionView.setText(order.actions.get(1).title);
            holder.secondActionView.setOnClickListener(new OrderSecondActionListener(this, order));
        } else {
            holder.secondActionView.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind, so a recycled row always acts on the order it now
        // shows.
        view.setOnClickListener(new OrderItemClickListener(this, order));
        return view;
    }


    final WeShopMyOrderView view;
    ArrayList items;
    BaseActivity activity;
    private LayoutInflater inflater;
}
