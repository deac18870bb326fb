/*
 * Fills the receiver-address rows from the list that WeShopReceiverAddressMgtView holds, and
 * handles taps on them. getView fills each row from a ReceiverInfo and keeps that info as the
 * row's tag. The one shared onClick reads the tag back, so a recycled row answers for the address
 * it last showed. In chooser mode a tap finishes the activity with result 10002; otherwise it
 * starts BaseActivity for result 60234 with a type-212 action.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopReceiverAddressMgtView;

/**
 * The rows of the address list. A tap returns the address with 10002 when the list is a chooser,
 * else opens its detail (action 212).
 */
public final class AddressListAdapter extends BaseAdapter implements View.OnClickListener {
    private WeShopReceiverAddressMgtView view;
    private BaseActivity activity;

    public AddressListAdapter(WeShopReceiverAddressMgtView mgtView, BaseActivity activity) {
        this.view = mgtView;
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        AddressListResult result = WeShopReceiverAddressMgtView.getAddressList(view);
        // Until the list has loaded the result is null, the count is 0, and no row is asked for.
        return result == null ? 0 : result.list.size();
    }

    @Override
    public final Object getItem(int position) {
        return WeShopReceiverAddressMgtView.getAddressList(view).list.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(activity).inflate(R.layout.weshop_address_item, parent, false);
            // The listener is set only when a row is inflated; recycled rows keep it and rely on
            // the tag set below.
            row.setOnClickListener(this);
        }
        ReceiverInfo info = (ReceiverInfo) getItem(position);
        ((TextView) row.findViewById(R.id.addr_item_name)).setText(info.receiverName + "  " + info.mobileNumber
                + (info.isDefault ? "  " + activity.getString(R.string.addr_default_mark) : ""));
        ((TextView) row.findViewById(R.id.addr_item_address)).setText(info.fullAddress);
        row.setTag(info);
        return row;
    }

    @Override
    public final void onClick(View row) {
        if (WeShopReceiverAddressMgtView.isChooser(view)) {
            // The picked address goes back as the "ReceiverInfo" extra to the screen that started
            // this one.
            activity.setResult(10002, new Intent().putExtra("ReceiverInfo", (ReceiverInfo) row.getTag()));
            activity.finish();
        } else {
            Intent intent = new Intent(activity, BaseActivity.class);
            // The type-212 action carries no ids; the address itself travels beside it as an
            // extra.
            ActionItem actionItem = new ActionItem();
            actionItem.type = 212;
            intent.putExtra("ReceiverInfo", (ReceiverInfo) row.getTag());
            intent.putExtra("ActionItem", actionItem);
            activity.startActivityForResult(intent, 60234);
        }
    }
}
