package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3475370.MyCouponActivity;

/**
 * 点击关闭提示按钮事件监听器
 * 
 */
public final class DismissClickListener implements View.OnClickListener {
  /**
   * Dialog
   */
  private Dialog dialog;

  /**
   * 构造方法
   * 
   * @param activity Activity
   * @param dialog Dialog
   */
  public DismissClickListener(final MyCouponActivity activity, final Dialog dialog) {
    // The activity argument is not kept; only the dialog is dismissed.
    this.dialog = dialog;
  }

  /**
   * 动作处理
   * 
   * @param v View
   */
  @Override
  public void onClick(final View v) {
    this.dialog.dismiss();
  }
}
