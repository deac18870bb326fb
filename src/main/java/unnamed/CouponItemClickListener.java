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
   * @param parent AdapterView
   * @param view View
   * @param position index
   * @param id id
   */
  @Override
  public void onItemClick(final AdapterView parent, final View view,
      final int position, final long id) {
    // The adapter position is one ahead of the coupon list, probably because a header row sits
    // above it, hence position - 1; coupons with no action are ignored.
    if (((CouponItem) MyCouponActivity.getCoupons(this.couponActivity).get(position - 1)).action
        != null) {
      ActionLauncher.launch(MyCouponActivity.getContext(this.couponActivity),
              ((CouponItem) MyCouponActivity.getCoupons(this.couponActivity).get(position - 1)).action,
              null);
    }
  }
}
