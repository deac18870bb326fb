/*
 * CouponPageLoader posts this when the merged coupon list is null or empty. It hides the list view
 * and shows the empty view in its place.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * 进入优惠券空页面状态
 * 
 */
final class CouponEmptyStateRunnable implements Runnable {
  /**
   * 优惠券分页加载器
   */
  private CouponPageLoader loader;

  /**
   * 构造方法
   * 
   * @param couponPageLoader 优惠券分页加载器
   */
  CouponEmptyStateRunnable(final CouponPageLoader couponPageLoader) {
    this.loader = couponPageLoader;
  }

  @Override
  public void run() {
    MyCouponActivity.getListView(this.loader.activity).setVisibility(View.GONE);
    MyCouponActivity.getEmptyView(this.loader.activity).setVisibility(View.VISIBLE);
  }
}
