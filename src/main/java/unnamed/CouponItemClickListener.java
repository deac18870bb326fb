package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * 优惠券点击事件监听器
 * 
 */
public final class CouponItemClickListener implements AdapterView.OnItemClickListener {

  /**
   * 活动页Activity
   */
  private MyCouponActivity couponActivity;

  /**
   * 构造方法
   * 
   * @param activity 活动页面
   */
  public CouponItemClickListener(final MyCouponActivity activity) {
    this.couponActivity = activity;
  }

  /**
   * 点击每张优惠券查看详情
   * 
   * @param arg0 AdapterView
   * @param view View
   * @param arg2 index
   * @param arg3 id
   */
  @Override
  public void onItemClick(final AdapterView arg0, final View view,
      final int arg2, final long arg3) {
    // The adapter position is one ahead of the coupon list, probably because a header row sits
    // above it, hence arg2 - 1; coupons with no action are ignored.
    if (((CouponItem) MyCouponActivity.getCoupons(this.couponActivity).get(arg2 - 1)).action
        != null) {
      ActionLauncher.launch(MyCouponActivity.getContext(this.couponActivity),
              ((CouponItem) MyCouponActivity.getCoupons(this.couponActivity).get(arg2 - 1)).action,
              null);
    }
  }
}
