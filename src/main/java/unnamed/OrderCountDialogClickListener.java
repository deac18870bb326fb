/*
 * Opens the quantity dialog for the order submit view. Each tap resets the pending count to the
 * SKU's buy count. The first tap builds the dialog, writes the stock, sets the range control's
 * count and maximum, and wires the change, confirm and cancel listeners. Later taps only show the
 * stored dialog again. The three inner listeners reach the submit view through orderView.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.MyRange;
import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

public final class OrderCountDialogClickListener implements View.OnClickListener {
    final WeShopOrderSubmitView orderView;

    public OrderCountDialogClickListener(WeShopOrderSubmitView submitView) {
        orderView = submitView;
    }

    @Override
    public final void onClick(View view) {
        // Reset on every open, so a count picked and then cancelled does not carry over as the
        // pending count.
        WeShopOrderSubmitView.setPendingCount(orderView, WeShopOrderSubmitView.getSkuInfo(orderView).buyCount);
        if (WeShopOrderSubmitView.getCountDialog(orderView) == null) {
            WeShopOrderSubmitView.setCountDialog(orderView, new Dialog(WeShopOrderSubmitView.getActivity(orderView)));
            WeShopOrderSubmitView.getCountDialog(orderView).requestWindowFeature(Window.FEATURE_NO_TITLE);
            WeShopOrderSubmitView.getCountDialog(orderView).setCanceledOnTouchOutside(true);
            WeShopOrderSubmitView.getCountDialog(orderView).setContentView(R.layout.weshop_count_dialog);
            WeShopOrderSubmitView.getCountDialog(orderView).show();
            ((TextView) WeShopOrderSubmitView.getCountDialog(orderView).findViewById(R.id.count_stock)).setText((new StringBuilder()).append("").append(WeShopOrderSubmitView.getSkuInfo(orderView).stock).toString());
            new MyRange(WeShopOrderSubmitView.getActivity(orderView));
            MyRange range = (MyRange) WeShopOrderSubmitView.getCountDialog(orderView).findViewById(R.id.count_range);
            range.setCount(WeShopOrderSubmitView.getSkuInfo(orderView).buyCount);
            // Count and maximum are set only when the dialog is first built; on later opens the
            // control keeps its earlier values, and only the pending count is reset.
            range.setMax(WeShopOrderSubmitView.getSkuInfo(orderView).stock);
            range.setOnChange(new OrderCountChangeListener(this));
            WeShopOrderSubmitView.getCountDialog(orderView).findViewById(R.id.count_ok).setOnClickListener(new OrderCountConfirmListener(this));
            WeShopOrderSubmitView.getCountDialog(orderView).findViewById(R.id.count_cancel).setOnClickListener(new OrderCountCancelListener(this));
        } else {
            WeShopOrderSubmitView.getCountDialog(orderView).show();
        }
    }
}
