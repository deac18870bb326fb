/*
 * Retries loading by calling MyCouponActivity.loadData for the stored activity, the same call that
 * CouponReloadTask makes.
 */
package unnamed;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * 优惠券Retry Task
 * 
 */
public final class CouponRetryTask implements Runnable {
  /**
   * activity
   */
  private MyCouponActivity activity;

  /**
   * 构造方法
   * 
   * @param activity MyCouponActivity
   */
  public CouponRetryTask(final MyCouponActivity activity) {
    this.activity = activity;
  }

  /**
   * 重试
   */
  @Override
  public void run() {
    MyCouponActivity.loadData(this.activity);
  }
}
