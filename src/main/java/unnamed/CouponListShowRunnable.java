package unnamed;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * 优惠券列表显示更新
 * 
 */
final class CouponListShowRunnable implements Runnable {
  /**
   * 优惠券列表第一页加载器
   */
  private CouponFirstPageLoader loader;

  /**
   * 构造方法
   * 
   * @param couponFirstPageLoader 优惠券列表第一页加载器
   */
  CouponListShowRunnable(final CouponFirstPageLoader couponFirstPageLoader) {
    this.loader = couponFirstPageLoader;
  }

  @Override
  public void run() {
    // 0 is View.VISIBLE and 8 is View.GONE, so the list is shown and the empty view is hidden.
    MyCouponActivity.getListView(this.loader.activity).setVisibility(0);
    MyCouponActivity.getEmptyView(this.loader.activity).setVisibility(8);
    MyCouponActivity.getListView(this.loader.activity).setAdapter(new CouponAdapter(this.loader.activity,
        MyCouponActivity.getContext(this.loader.activity), MyCouponActivity.getInitialCoupons(this.loader.activity)));
  }
}
