/*
 * Holds the widgets of one order row, so OrderListAdapter can reuse an inflated row without
 * looking up its views again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.view.WeShopMyOrderView;

public final class OrderItemViewHolder {



    OrderItemViewHolder(WeShopMyOrderView orderView) {
    }

    TextView titleView;
    ImageView imageView;
    TextView shopView;
    TextView dateView;
    TextView statusView;
    TextView countView;
    TextView firstActionView;
    TextView secondActionView;
}
