/*
 * Supplies the list rows of an order detail page from an OrderDetailInfo. Each entry in the
 * model's items list becomes one row. An entry with a product shows that product with up to two
 * action buttons. An entry without one shows the order's receiver and shop details, which come
 * from the model rather than the entry. Clicks on a product row and on each of its action buttons
 * go to listener objects built with this adapter and that row's item.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopOrderDetailPage;

public final class WeShopOrderDetailAdapter extends BaseAdapter {
    /**
     * Serves as the inflater's source, the string and color lookups, and the owner of the image
     * loader used for product images.
     */
    BaseActivity activity;
    private LayoutInflater inflater;
    private OrderDetailInfo model;

    public WeShopOrderDetailAdapter(WeShopOrderDetailPage page, BaseActivity baseActivity, OrderDetailInfo orderDetailInfo) {
        this.activity = baseActivity;
        // "layout_inflater" is the system service name for LayoutInflater.
        this.inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        this.model = orderDetailInfo;
    }

    @Override
    public final int getCount() {
        // Reads the items list directly, so the model needs a non-null list before the adapter is
        // used.
        return this.model.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.model.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the row id, so ids follow list order.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        View resultView;
        OrderProductItem item = this.model.items.get(position);
        // A null entry gets the passed-in view back unchanged.
        if (item != null) {
            OrderReceiverViewHolder receiverHolder;
            OrderProductViewHolder holder;
            if (item.product != null) {
                // A new holder and layout are built when there is no view to reuse or it has no
                // tag; otherwise the tag is cast to a product holder.
                if (view == null || view.getTag() == null) {
                    OrderProductViewHolder newHolder = new OrderProductViewHolder(this);
                    resultView = this.inflater.inflate(R.layout.weshop_order_product, null);
                    newHolder.image = (ImageView) resultView.findViewById(R.id.order_product_image);
                    newHolder.propertyText = (TextView) resultView.findViewById(R.id.order_product_property);
                    newHolder.productNameText = (TextView) resultView.findViewById(R.id.order_product_name);
                    newHolder.specNameText = (TextView) resultView.findViewById(R.id.order_product_spec);
                    newHolder.priceText = (TextView) resultView.findViewById(R.id.coupon_subtitle);
                    newHolder.amountText = (TextView) resultView.findViewById(R.id.order_product_amount);
                    newHolder.firstActionButton = (TextView) resultView.findViewById(R.id.order_product_action1);
                    newHolder.secondActionButton = (TextView) resultView.findViewById(R.id.order_product_action2);
                    holder = newHolder;
                } else {
                    holder = (OrderProductViewHolder) view.getTag();
                    resultView = view;
                }
                // The image URL is resolved through ApiClient.getImageUrl, then loaded into the
                // row's ImageView by the activity's image loader.
                this.activity.imageLoader.display(this.activity, ApiClient.getImageUrl(this.activity, item.imageUrl, 0), holder.image, 0, 0, null, 0);
                // An empty property takes no space in the row.
                if (item.property == null || item.property.equals("")) {
                    // VISIBLE is set again in the other branch because a reused view may have
                    // hidden the property text for an earlier item.
                    holder.propertyText.setVisibility(View.GONE);
                } else {
                    holder.propertyText.setVisibility(View.VISIBLE);
                    holder.propertyText.setText(item.property);
                }
                holder.productNameText.setText(item.productName);
                holder.specNameText.setText(item.specName);
                holder.priceText.setText(item.price.getText());
                // With amount 2, the text is the order_amount_prefix string followed by "2".
                holder.amountText.setText(this.activity.getString(R.string.order_amount_prefix) + item.amount);
                // A null action list hides both buttons; an empty list hides them through the size
                // checks below.
                if (item.actions != null) {
                    // The first button shows only when index 0 exists and holds a non-null action.
                    if (item.actions.size() <= 0 || item.actions.get(0) == null) {
                        holder.firstActionButton.setVisibility(View.GONE);
                    } else {
                        holder.firstActionButton.setVisibility(View.VISIBLE);
                        holder.firstActionButton.setText(item.actions.get(0).title);
                        // Types 244 and 245 get the plain background with form_counter text color;
                        // any other type gets the strong background with white text.
                        if (item.actions.get(0).type == 244 || item.actions.get(0).type == 245) {
                            holder.firstActionButton.setBackgroundResource(R.drawable.order_action_plain);
                            holder.firstActionButton.setTextColor(this.activity.getResources().getColor(R.color.form_counter));
                        } else {
                            holder.firstActionButton.setBackgroundResource(R.drawable.order_action_strong);
                            holder.firstActionButton.setTextColor(Color.WHITE);
                        }
                        // A new listener is set on every bind, so a reused row never keeps the
                        // listener of the item it showed before.
                        holder.firstActionButton.setOnClickListener(new OrderFirstActionClickListener(this, item));
                    }
                    // The second button needs at least two entries and a non-null action at index
                    // 1.
                    if (item.actions.size() <= 1 || item.actions.get(1) == null) {
                        holder.secondActionButton.setVisibility(View.GONE);
                    } else {
                        holder.secondActionButton.setVisibility(View.VISIBLE);
                        holder.secondActionButton.setText(item.actions.get(1).title);
                        if (item.actions.get(1).type == 244 || item.actions.get(1).type == 245) {
                            holder.secondActionButton.setBackgroundResource(R.drawable.order_action_plain);
                            holder.secondActionButton.setTextColor(this.activity.getResources().getColor(R.color.form_counter));
                        } else {
                            holder.secondActionButton.setBackgroundResource(R.drawable.order_action_strong);
                            holder.secondActionButton.setTextColor(Color.WHITE);
                        }
                        holder.secondActionButton.setOnClickListener(new OrderSecondActionClickListener(this, item));
                    }
                } else {
                    holder.firstActionButton.setVisibility(View.GONE);
                    holder.secondActionButton.setVisibility(View.GONE);
                }
                // The whole row also gets a fresh listener for this item on every bind.
                resultView.setOnClickListener(new OrderProductClickListener(this, item));
                return resultView;
            }
            // Rows without a product show the receiver and shop details of the order
            if (view == null || view.getTag() == null) {
                receiverHolder = new OrderReceiverViewHolder(this);
                resultView = this.inflater.inflate(R.layout.weshop_order_receiver, null);
                receiverHolder.receiverNameText = (TextView) resultView.findViewById(R.id.order_receiver_name);
                receiverHolder.receiverPhoneText = (TextView) resultView.findViewById(R.id.order_receiver_phone);
                receiverHolder.receiverAddressText = (TextView) resultView.findViewById(R.id.order_receiver_address);
                receiverHolder.activityText = (TextView) resultView.findViewById(R.id.order_shop_activity);
                receiverHolder.storeText = (TextView) resultView.findViewById(R.id.order_shop_store);
            } else {
                receiverHolder = (OrderReceiverViewHolder) view.getTag();
                resultView = view;
            }
            // These fields come from the model, not the entry, so every product-less entry shows
            // the same receiver and shop text; receiver and shopInfo must not be null.
            receiverHolder.receiverNameText.setText(this.model.receiver.name);
            receiverHolder.receiverPhoneText.setText(this.model.receiver.phone);
            receiverHolder.receiverAddressText.setText(this.model.receiver.address);
            receiverHolder.activityText.setText(this.model.shopInfo.activityName);
            receiverHolder.storeText.setText(this.model.shopInfo.storeName);
            return resultView;
        }
        // Only a null entry ends here, returning the passed-in view, which may itself be null.
        return view;
    }
}
