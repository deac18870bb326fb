/*
 * Confirms a quantity picked in a range dialog. It closes the dialog, writes the range's value
 * into the submit view's order item, and shows the value in the quantity text through the
 * order_quantity format string.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.MyRange;
import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

public final class QuantityRangeClickListener implements View.OnClickListener {
    private Dialog dialog;
    private WeShopOrderSubmitView submitView;
    private MyRange range;

    public QuantityRangeClickListener(WeShopOrderSubmitView submitView, Dialog dialog, MyRange myRange) {
        this.submitView = submitView;
        this.dialog = dialog;
        this.range = myRange;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        WeShopOrderSubmitView.getOrderItem(this.submitView).quantity = this.range.getValue();
        // With a range value of 3, the format string gets Integer 3 as its only argument.
        WeShopOrderSubmitView.getQuantityText(this.submitView).setText(String.format(this.submitView.getResources().getString(R.string.order_quantity), new Object[]{Integer.valueOf(this.range.getValue())}));
    }
}
