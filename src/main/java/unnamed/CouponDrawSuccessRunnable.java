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
   * @param listener CouponDrawTask
   * @param result2 CouponDrawResponse
   */
  CouponDrawSuccessRunnable(final CouponDrawTask listener,
    final CouponDrawResponse result2) {
    this.task = listener;
    this.result = result2;
  }

  @Override
  public void run() {
    // 关闭等待对话框
    MyCouponActivity.getProgressDialog(this.task.activity).dismiss();

    // 显示新增优惠券
    MyCouponActivity.onCouponDrawn(this.task.activity, this.result.coupon);
  }
}
