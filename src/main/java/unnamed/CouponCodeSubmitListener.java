/*
 * Handles the submit button of the coupon-code dialog. When the input holds text, that text goes
 * to MyCouponActivity.drawCoupon, and the dialog is closed afterwards in every case.
 */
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
   * @param activity MyCouponActivity
   * @param codeInput EditText
   * @param dialog Dialog
   */
  public CouponCodeSubmitListener(final MyCouponActivity activity,
    final EditText codeInput, final Dialog dialog) {
    this.activity = activity;
    this.codeInput = codeInput;
    this.dialog = dialog;
  }

  /**
   * 动作处理
   * 
   * @param v View
   */
  @Override
  public void onClick(final View v) {
    // An empty field skips the draw request but still reaches dismiss, so pressing submit with no
    // code only closes the dialog.
    if ((this.codeInput.getText().length()) > 0 
      && !this.codeInput.getText().equals("")) {
      MyCouponActivity.drawCoupon(this.activity, 
        this.codeInput.getText().toString());
    }
    this.dialog.dismiss();
  }
}
