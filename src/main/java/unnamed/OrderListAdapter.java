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

/**
 * List adapter for orders. Each row shows the first order item and up to two action buttons.
 */
public final class OrderListAdapter extends BaseListAdapter {


    public OrderListAdapter(WeShopMyOrderView weshopmyorderview, BaseActivity baseactivity, OrderListConfig orderlistconfig, ArrayList arraylist) {
        super(baseactivity, orderlistconfig, arraylist);
        view = weshopmyorderview;
        // This empty list is replaced at once by the passed list, which stays shared with the
        // view, so appends made by the view show up after notifyDataSetChanged.
        items = new ArrayList();
        activity = baseactivity;
        inflater = (LayoutInflater)baseactivity.getSystemService("layout_inflater");
        items = arraylist;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position is used as the id, so ids are not stable across inserts.
        return (long) i;
    }

    @Override
    public final View getItemView(int i, View view, ViewGroup viewgroup) {
        OrderItemViewHolder orderitemviewholder;
        OrderInfo orderinfo;
        orderinfo = (OrderInfo) items.get(i);
        // Orders with no items are not bound. The recycled view, which may be null, is returned
        // unchanged.
        if (orderinfo == null || orderinfo.itemCount <= 0 || orderinfo.orderItems == null || orderinfo.orderItems.size() <= 0)
            return view;
        // A view without a holder tag is treated as fresh and inflated again.
        if (view != null && view.getTag() != null) {
            orderitemviewholder = (OrderItemViewHolder) view.getTag();
        } else {
            orderitemviewholder = new OrderItemViewHolder(this.view);
            view = inflater.inflate(R.layout.weshop_order_item, null);
            orderitemviewholder.titleView = (TextView) view.findViewById(R.id.OrderTitle);
            orderitemviewholder.imageView = (ImageView) view.findViewById(R.id.ProductPic);
            orderitemviewholder.shopView = (TextView) view.findViewById(R.id.AddressInfo);
            orderitemviewholder.dateView = (TextView) view.findViewById(R.id.OrderDate);
            orderitemviewholder.statusView = (TextView) view.findViewById(R.id.OrderStatus);
            orderitemviewholder.countView = (TextView) view.findViewById(R.id.OrderNum);
            orderitemviewholder.firstActionView = (TextView) view.findViewById(R.id.GoHome);
            orderitemviewholder.secondActionView = (TextView) view.findViewById(R.id.RebootBuy);
            view.setTag(orderitemviewholder);
        }
        orderitemviewholder.titleView.setText(orderinfo.title);
        // The row image comes from the first order item only, requested with zero sizes.
        activity.imageLoader.display(activity, ApiClient.getImageUrl(activity, ((OrderItem) orderinfo.orderItems.get(0)).imageUrl, 0, 0), orderitemviewholder.imageView, 0, 0, null, 0);
        orderitemviewholder.shopView.setText(((OrderItem) orderinfo.orderItems.get(0)).sellerName);
        orderitemviewholder.dateView.setText(orderinfo.dateText);
        orderitemviewholder.statusView.setText(orderinfo.status.text());
        // "#" in the string resource is replaced by the number of items, for example "#" becomes
        // "3" for three items.
        orderitemviewholder.countView.setText(activity.getString(R.string.order_item_count) .replace("#", String.valueOf(orderinfo.orderItems.size())));
        if (orderinfo.actions != null && orderinfo.actions.size() > 0) {
            // Both branches set visibility because recycled rows keep their previous state.
            orderitemviewholder.firstActionView.setVisibility(View.VISIBLE);
            orderitemviewholder.firstActionView.setText(((ActionItem) orderinfo.actions.get(0)).title);
            orderitemviewholder.firstActionView.setOnClickListener(new OrderFirstActionListener(this, orderinfo));
        } else {
            orderitemviewholder.firstActionView.setVisibility(View.GONE);
        }
        if (orderinfo.actions != null && orderinfo.actions.size() >= 2) {
            orderitemviewholder.secondActionView.setVisibility(View.VISIBLE);
            orderitemviewholder.secondActionView.setText(((ActionItem) orderinfo.actions.get(1)).title);
            orderitemviewholder.secondActionView.setOnClickListener(new OrderSecondActionListener(this, orderinfo));
        } else {
            orderitemviewholder.secondActionView.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, so a recycled row never keeps the previous
        // order.
        view.setOnClickListener(new OrderItemClickListener(this, orderinfo));
        return view;
    }


    final WeShopMyOrderView view;
    ArrayList items;
    BaseActivity activity;
    private LayoutInflater inflater;
}
