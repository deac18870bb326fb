/*
 * Turns payment result messages into UI, with msg.obj expected to hold the result text. For what
 * equal to 1, it hides the progress and checks the result's signature against the payment
 * response's public key. It then finishes the activity on a success status or shows an alert.
 * Other message codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3475370.PaylistActivity;
import cn.ralrotra.client3475370.R;

/**
 * 支付宝支付结果处理器
 * 
 * 
 */
public final class PayResultHandler extends Handler {

  /**
   * 活动Activity
   */
  private PaylistActivity activity;

  /**
   * 构造方法
   * 
   * @param activityin 支付页Activity
   */
  public PayResultHandler(final PaylistActivity activityin) {
    this.activity = activityin;
  }

  /**
   * 支付宝支付结果处理
   * @param msg Message
   */
  @Override
  public void handleMessage(final Message msg) {
    try {
      // 支付宝返回码消息
      String result = (String) msg.obj;
  
      switch (msg.what) {
        // 查询返回码
        case 1: {
          this.activity.hideProgress();
  
          // 支付宝结果信息处理
          try {
            // Extracts the status together with its braces. For a result containing
            // resultStatus={9000};memo=..., the substring runs from just after "resultStatus="
            // through the first closing brace and gives "{9000}".
            int statusIndex = result.indexOf("resultStatus=");
            String resultStatus = result.substring(statusIndex
                + "resultStatus=".length(),
                result.indexOf("}", statusIndex + "resultStatus="
                    .length()) + 1);
            int i = new PayResult(result).checkSign(
                PaylistActivity.getPaymentResponse(this.activity).publicKey);
            // A checkSign result of 1 is treated as a failed signature check, and the status is
            // not looked at.
            if (i == 1) {
              ApiClient.showAlert(this.activity,
                  this.activity.getString(R.string.info), this.activity
                      .getResources().getString(R.string.verification_failed),
                  android.R.drawable.ic_dialog_alert);
            } else {

              // Status {9000} sets uiControl as the result code and finishes. Any other status has
              // its braces stripped and a string resource named alpay_error_ plus the code is
              // looked up, so {4000} looks up alpay_error_4000.
              if (resultStatus.equals("{9000}")) {
                this.activity.setResult(this.activity.action.uiControl);
                this.activity.finish();
              } else {
                ApiClient.showAlert(this.activity,
                    this.activity.getString(R.string.info),
                    this.activity.getString(this.activity.getResources()
                        .getIdentifier(
                        "alpay_error_"
                            + resultStatus.substring(1,
                                resultStatus.length() - 1), "string",
                            this.activity.getPackageName())),
                    R.drawable.dialog_n);
              }

            }
          } catch (Exception e) {
            // Any failure while parsing or looking up the message, such as a status with no
            // matching resource, falls back to showing the raw result text.
            e.printStackTrace();
            ApiClient.showAlert(
                this.activity,
                this.activity.getString(R.string.info),
                result,
                R.drawable.dialog_n);
          }
          break;
        }

        default:
            break;
      }
      super.handleMessage(msg);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
