/*
 * Fetches the first coupon list with the ft=-2 filter and stores its coupons on the activity as
 * the initial list. Depending on whether any coupons came back, it then posts
 * CouponListShowRunnable or CouponEmptyShowRunnable to the activity's handler.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * 优惠券列表第一页加载
 * 
 */
public final class CouponFirstPageLoader implements Runnable {
  /**
   * 活动页Activity
   */
  final MyCouponActivity activity;

  /**
   * 初始化优惠券列表获取器
   * 
   * @param activity Activity
   */
  public CouponFirstPageLoader(final MyCouponActivity activity) {
    this.activity = activity;
  }

  /**
   * 优惠券列表第一页加载
   */
  @Override
  public void run() {
    try {
      Context context = MyCouponActivity.getContext(this.activity);
      String url = ApiConfig.getServerUrl(context, "") 
              + "/weshop/coupon/wsusercouponlist.json?ft=-2"
              + ApiConfig.getCommonParams(context);
      CouponListResponse result = new CouponListResponse(
          HttpClient.request(context, url, 0, true, false));

      // When the status is unsuccessful nothing is posted, so the screen keeps what it showed
      // before. Exceptions are only printed.
      if (result.status.success) {
        MyCouponActivity.setInitialCoupons(this.activity, result.coupons);
        // The check reads back the stored list, so a null coupon list from the response lands in
        // the empty branch.
        if (MyCouponActivity.getInitialCoupons(this.activity) != null 
          && MyCouponActivity.getInitialCoupons(this.activity).size() > 0) {

          // 更新优惠券UI
          MyCouponActivity.getHandler(this.activity).post(new CouponListShowRunnable(this));
        } else { // UI显示空页面
          MyCouponActivity.getHandler(this.activity).post(new CouponEmptyShowRunnable(this));
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

}
