package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * 优惠券列表为空时显示更新
 * 
 */
final class CouponEmptyShowRunnable implements Runnable {
  /**
   * 优惠券列表第一页加载器
   */
  private CouponFirstPageLoader loader;

  /**
   * 构造方法
   * 
   * @param couponFirstPageLoader 优惠券列表第一页加载器
   */
  CouponEmptyShowRunnable(final CouponFirstPageLoader couponFirstPageLoader) {
    this.loader = couponFirstPageLoader;
  }

  @Override
  public void run() {
    // The list is hidden and the empty view is shown.
    MyCouponActivity.getListView(this.loader.activity).setVisibility(View.GONE);
    MyCouponActivity.getEmptyView(this.loader.activity).setVisibility(View.VISIBLE);
  }
}
