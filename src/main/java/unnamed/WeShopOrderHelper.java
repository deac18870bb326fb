/*
 * Holds a my-order view and passes order data to it through setOrders.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopMyOrderView;

public class WeShopOrderHelper {
	public final WeShopMyOrderView view;
	
	public WeShopOrderHelper(WeShopMyOrderView view) {
		this.view = view;
	}
	
	public void setOrders(OrderData orders) {
		view.setOrders(orders);
	}
}
