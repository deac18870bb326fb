/*
 * Reports a failed coupon draw after CouponDrawTask posts it to the activity's handler. The
 * progress dialog is closed, then a short toast is shown.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.MyCouponActivity;
import cn.ralrotra.client3475370.R;

/**
 * 领取优惠券失败
 * 
 */
final class CouponDrawFailureRunnable  implements Runnable {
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
  CouponDrawFailureRunnable(final CouponDrawTask task,
    final CouponDrawResponse result) {
    this.task = task;
    this.result = result;
  }

  /**
   * A null result means the request threw before any response existed, so the generic load_failed
   * string is shown. Otherwise the server's status message is shown.
   */
  @Override
  public void run() {
    // 关闭等待对话框
    MyCouponActivity.getProgressDialog(this.task.activity).dismiss();

    //  显示错误提示
    Toast.makeText(
    		MyCouponActivity.getContext(this.task.activity),
      this.result == null ? MyCouponActivity.getContext(this.task.activity).getString(R.string.load_failed)
      : this.result.status.message, Toast.LENGTH_SHORT)
      .show();
  }
}
