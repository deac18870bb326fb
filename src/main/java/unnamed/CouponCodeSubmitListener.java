package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * 优惠码点击事件监听器
 * 
 */
public final class CouponCodeSubmitListener implements View.OnClickListener {

  /**
   * 活动页Activity
   */
  private MyCouponActivity activity;
  /**
   * Dialog
   */
  private Dialog dialog;
  /**
   * Coupon
   */
  private EditText codeInput;

  /**
   * 构造方法
   * 
   * @param activityin MyCouponActivity
   * @param codeInputin EditText
   * @param dialogin Dialog
   */
  public CouponCodeSubmitListener(final MyCouponActivity activityin,
    final EditText codeInputin, final Dialog dialogin) {
    this.activity = activityin;
    this.codeInput = codeInputin;
    this.dialog = dialogin;
  }

  /**
   * 动作处理
   * 
   * @param arg0 View
   */
  @Override
  public void onClick(final View arg0) {
    // An empty code is skipped; the dialog is dismissed either way.
    if ((this.codeInput.getText().length()) > 0 
      && !this.codeInput.getText().equals("")) {
      MyCouponActivity.drawCoupon(this.activity, 
        this.codeInput.getText().toString());
    }
    this.dialog.dismiss();
  }
}
