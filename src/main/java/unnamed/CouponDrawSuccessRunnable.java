/*
 * CouponDrawTask posts this when the server accepts a coupon code. It closes the progress dialog
 * and passes the newly drawn coupon from the response to MyCouponActivity.onCouponDrawn.
 */
package unnamed;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * 领取优惠券成功
 * 
 */
final class CouponDrawSuccessRunnable implements Runnable {
  /**
   * 本类对应的task
   */
  private CouponDrawTask task;
  /**
   * CouponDrawResponse
   */
  private CouponDrawResponse result;

  /**
   * 构造方法
   * 
   * @param task CouponDrawTask
   * @param result CouponDrawResponse
   */
  CouponDrawSuccessRunnable(final CouponDrawTask task,
    final CouponDrawResponse result) {
    this.task = task;
    this.result = result;
  }

  /**
   * Relies on result being non-null, which holds because CouponDrawTask builds this only from a
   * successful response.
   */
  @Override
  public void run() {
    // 关闭等待对话框
    MyCouponActivity.getProgressDialog(this.task.activity).dismiss();

    // 显示新增优惠券
    MyCouponActivity.onCouponDrawn(this.task.activity, this.result.coupon);
  }
}
