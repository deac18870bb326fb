/*
 * CouponPageLoader posts this to the activity's handler once the merged coupon list is non-empty.
 * It asks MyCouponActivity to refresh the list for the loader's activity.
 */
package unnamed;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * 优惠券Adapter刷新
 * 
 */
final class CouponAdapterRefreshRunnable implements Runnable {
  /**
   * 优惠券分页加载器
   */
  private CouponPageLoader loader;

  /**
   * 构造方法
   * 
   * @param couponPageLoader 优惠券分页加载器
   */
  CouponAdapterRefreshRunnable(final CouponPageLoader couponPageLoader) {
    this.loader = couponPageLoader;
  }

  @Override
  public void run() {
    MyCouponActivity.refreshList(this.loader.activity);
  }
}
