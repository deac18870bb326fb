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
   * @param dialogin Dialog
   */
  public DismissClickListener(final MyCouponActivity activity, final Dialog dialogin) {
    // The activity argument is not kept; only the dialog is dismissed.
    this.dialog = dialogin;
  }

  /**
   * 动作处理
   * 
   * @param arg0 View
   */
  @Override
  public void onClick(final View arg0) {
    this.dialog.dismiss();
  }
}
