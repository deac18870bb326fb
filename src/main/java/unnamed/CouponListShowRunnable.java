/*
 * CouponFirstPageLoader posts this when the initial coupon list is non-empty. It makes the list
 * visible, hides the empty view and binds a CouponAdapter over the initial coupons.
 */
package unnamed;

import android.view.View;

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
    // The list is shown and the empty view is hidden.
    MyCouponActivity.getListView(this.loader.activity).setVisibility(View.VISIBLE);
    MyCouponActivity.getEmptyView(this.loader.activity).setVisibility(View.GONE);
    // A new adapter is built on every run, so the list shows whatever setInitialCoupons stored
    // last.
    MyCouponActivity.getListView(this.loader.activity).setAdapter(new CouponAdapter(this.loader.activity,
        MyCouponActivity.getContext(this.loader.activity), MyCouponActivity.getInitialCoupons(this.loader.activity)));
  }
}
