/*
 * Applies a freshly loaded order page to the list. It appends the page's orders to the view's
 * order list. For page 1 it creates an OrderListAdapter over that list and sets it on the list
 * view; otherwise it refreshes the existing adapter. Finally it clears the loading flag.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopMyOrderView;

import java.util.Iterator;

public final class OrderListUpdateRunnable implements Runnable {



    public OrderListUpdateRunnable(WeShopMyOrderView orderView) {
        view = orderView;
    }

    @Override
    public final void run() {
        // Hides the loading view even when the page is empty.
        WeShopMyOrderView.getLoadingView(view).setVisibility(View.GONE);
        if (WeShopMyOrderView.getOrderResult(view).orders.size() > 0) {
            OrderInfo order;
            // Orders are added in the result's order, so page 2 follows page 1 in the same list.
            for (Iterator iterator = WeShopMyOrderView.getOrderResult(view).orders.iterator(); iterator.hasNext(); WeShopMyOrderView.getOrderList(view).add(order)) {
                order = (OrderInfo)iterator.next();
            }

            // Later pages refresh the existing adapter, the first page creates it
            if (WeShopMyOrderView.getPageIndex(view) > 1) {
                WeShopMyOrderView.getOrderAdapter(view).items = WeShopMyOrderView.getOrderList(view);
                WeShopMyOrderView.getOrderAdapter(view).notifyDataSetChanged();
            } else {
                WeShopMyOrderView.setOrderAdapter(view, new OrderListAdapter(view, WeShopMyOrderView.getActivity(view), WeShopMyOrderView.getListConfig(view), WeShopMyOrderView.getOrderList(view)));
                WeShopMyOrderView.getListView(view).setAdapter(WeShopMyOrderView.getOrderAdapter(view));
            }
        }
        // An empty page leaves the list and adapter untouched but still clears the flag.
        WeShopMyOrderView.setLoading(view, false);
    }



    private WeShopMyOrderView view;


}
