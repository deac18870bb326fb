/*
 * When run, calls MyCouponActivity.loadData for the stored activity, so a full reload can be
 * scheduled as a Runnable.
 */
package unnamed;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * 优惠券Reload Task
 * 
 */
public final class CouponReloadTask implements Runnable {
  /**
   * activity
   */
  private MyCouponActivity activity;

  /**
   * 构造方法
   * 
   * @param activity MyCouponActivity
   */
  public CouponReloadTask(final MyCouponActivity activity) {
    this.activity = activity;
  }

  /**
   * 重新加载
   */
  @Override
  public void run() {
    MyCouponActivity.loadData(this.activity);
  }
}
