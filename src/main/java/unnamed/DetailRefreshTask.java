/*
 * Rebinds the detail page with the shop info returned alongside a posted reply, using the page's
 * activity.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

final class DetailRefreshTask implements Runnable {
  private WeShopDetailReplyPostTask task;
  private OrderSubmitResult item;

  DetailRefreshTask(WeShopDetailReplyPostTask task, OrderSubmitResult item) {
    this.task = task;
    this.item = item;
  }

  @Override
  public final void run() {
    WeShopDetailPageView.bindDetail(task.owner.view,
        WeShopDetailPageView.getActivity(task.owner.view), item.detail.shopInfo);
  }
}
