/*
 * Draws a coupon by its code. The request URL is built from the server URL, the URL-encoded key
 * and the common parameters, and the reply is parsed as a CouponDrawResponse. The task then posts
 * either a success or a failure runnable to the activity's handler. All UI work is left to those
 * runnables, which read this task's activity field.
 */
package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * 领取优惠券任务
 * 
 */
public final class CouponDrawTask implements Runnable {
  /**
   * 活动页面Activity
   */
  final MyCouponActivity activity;

  /**
   * 优惠券码
   */
  private String couponKey;

  /**
   * 初始化领取优惠券任务
   * 
   * @param activity Activity
   * @param couponKey String
   */
  public CouponDrawTask(final MyCouponActivity activity,
    final String couponKey) {

      this.activity = activity;
      this.couponKey = couponKey;
  }


  /**
   * 领取优惠券并通知UI
   * @see java.lang.Runnable#run()
   */
  @Override
  public void run() {
    try {
      Context context = MyCouponActivity.getContext(this.activity);
      // String.valueOf turns a null key into the text "null" rather than throwing. Encoding stops
      // characters such as & or spaces from breaking the query string.
      String key = URLEncoder.encode(String.valueOf(this.couponKey), "UTF-8");
      String url = ApiConfig.getServerUrl(context, "") 
              + "/weshop/coupon/WsDrawCoupon.json?key="
              + key + ApiConfig.getCommonParams(context);
      CouponDrawResponse result = new CouponDrawResponse(
          HttpClient.request(context, url, 0, true, false));

      // An unsuccessful reply still carries a status message, and the failure runnable shows it to
      // the user.
      if (result.status.success) {
        // 优惠码领取成功，更新优惠券列表
        MyCouponActivity.getHandler(this.activity).post(new CouponDrawSuccessRunnable(this, result));
      } else {
        // 优惠码领取失败，显示错误信息
        MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailureRunnable(this, result));
      }
    } catch (Exception ex) {
      // No answer: the failure closes the progress dialog and says that loading failed.
      ex.printStackTrace();
      MyCouponActivity.getHandler(this.activity).post(
          new CouponDrawFailureRunnable(this, null));
    }
  }
}
