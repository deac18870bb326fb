package unnamed;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

/**
 * Rebinds the detail page with the shop info carried in the result.
 */
final class DetailRefreshTask implements Runnable {
  private DetailHolder holder;
  private OrderSubmitResult item;

  DetailRefreshTask(DetailHolder holder, OrderSubmitResult item) {
    this.holder = holder;
    this.item = item;
  }

  @Override
  public final void run() {
    // Reads item.detail.shopInfo, so a null detail throws here.
    WeShopDetailPageView.bindDetail(holder.owner.view,
        WeShopDetailPageView.getActivity(holder.owner.view), item.detail.shopInfo);
  }
}
