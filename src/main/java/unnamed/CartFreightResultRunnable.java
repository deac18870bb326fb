/*
 * Applies a freight calculation result to the cart view. On success, it writes freight text and
 * value into each shop header whose shop id matches a result item. It then refreshes the shop
 * list, recomputes the freight total and updates the grand total. On failure it shows the server's
 * message.
 */
package unnamed;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopOrderCartView;

final class CartFreightResultRunnable implements Runnable {

    CartFreightResultRunnable(CartFreightRunnable freightTask, FreightResult freightResult) {
        this.task = freightTask;
        this.result = freightResult;
    }

    @Override
    public final void run() {
        if (result.status.success) {
            for (int i = 0; i < task.listener.view.shopGroups.size(); i++) {
                // Each group's first element is taken as its shop header; when several result
                // items match one shop, the last one wins.
                CartShop shop = (CartShop) task.listener.view.shopGroups.get(i).get(0);
                for (int j = 0; j < result.items.size(); j++) {
                    if (shop.shopId != result.items.get(j).shopId)
                        continue;
                    // Types -1 and 0 show a fixed freight label with the item's label as the
                    // value. Type 1 shows the item's own label and its detail text. Any other type
                    // leaves the shop as it was.
                    switch (result.items.get(j).info.type) {
                        default:
                            break;

                        case -1:
                        case 0:
                            shop.freightText = WeShopOrderCartView.getActivity(task.listener.view).getResources().getString(R.string.order_freight_label);
                            shop.freightValue = result.items.get(j).info.label;
                            break;

                        case 1:
                            shop.freightText = result.items.get(j).info.label;
                            shop.freightValue = result.items.get(j).info.detail.text();
                            break;
                    }
                }

            }

            WeShopOrderCartView.getShopAdapter(task.listener.view).notifyDataSetChanged();
            // The freight of an earlier receiver does not count any more.
            WeShopOrderCartView.setFreightTotal(task.listener.view, 0.0D);
            int m = 0;
            do {
                if (m >= result.items.size())
                    break;
                FreightInfo freightInfo = result.items.get(m).info;
                // Only positive types with a non-empty detail value add to the total, so items of
                // type -1 and 0 add nothing.
                if (freightInfo.type > 0 && freightInfo.detail != null && freightInfo.detail.value != null && !freightInfo.detail.value.equals(""))
                    WeShopOrderCartView.addFreight(task.listener.view, Double.parseDouble(freightInfo.detail.value));
                m++;
            } while (true);
            // The total is products minus discount plus freight, to two decimals: 100 of products,
            // 10 of discount and 8.5 of freight give "98.50" after the label.
            WeShopOrderCartView.getTotalText(task.listener.view).setText((new StringBuilder()).append(WeShopOrderCartView.getTotalLabel(task.listener.view)).append(String.format("%.2f", new Object[] {
                Double.valueOf((WeShopOrderCartView.getProductTotal(task.listener.view) - WeShopOrderCartView.getDiscountTotal(task.listener.view)) + WeShopOrderCartView.getFreightTotal(task.listener.view))
            })).toString());
        } else {

            WeShopOrderCartView.showMessage(task.listener.view, WeShopOrderCartView.getActivity(task.listener.view), result.status.message);
        }
    }

    private CartFreightRunnable task;
    private FreightResult result;
}
