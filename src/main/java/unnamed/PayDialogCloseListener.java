/*
 * Closes the payment-success dialog and finishes PaylistActivity. Before finishing, it sets the
 * activity result to the action's uiControl value, so the caller receives that as the result code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.PaylistActivity;

/**
 *  支付成功对话框关闭监听器
 * 
 */
public final class PayDialogCloseListener implements DialogInterface.OnClickListener {

  /**
   * 活动Activity
   */
  private PaylistActivity activity;

  /**
   * 构造方法
   * 
   * @param activity Activity
   */
  public PayDialogCloseListener(final PaylistActivity activity) {
    this.activity = activity;
  }

  /**
   * 动作处理
   * 
   * @param dialog DialogInterface
   * @param which int
   */
  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    dialog.dismiss();
    this.activity.setResult(this.activity.action.uiControl);
    this.activity.finish();
  }
}
