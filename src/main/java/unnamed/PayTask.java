/*
 * Fetches payment details for an action, then starts the payment according to the pay type.
 * doInBackground requests PayGet with the action's host, ids, extra parameters, pay type and
 * uiControl, stores the parsed PaymentResponse on the activity and returns whether its status
 * succeeded. onPostExecute reads that flag. Type 1 passes the order info and the activity's pay
 * handler to PaymentProcessor, and type 2 checks the order status and may show a confirm dialog. A
 * failed fetch only hides the progress and shows a payfail toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3475370.PaylistActivity;
import cn.ralrotra.client3475370.R;

/**
 * 支付任务
 * 
 */
public final class PayTask extends AsyncTask<Object, Boolean, Object> {
  /**
   * Activity
   */
  final PaylistActivity activity;

  /**
   * ActionItem
   */
  private ActionItem request;
  /**
   * Context
   */
  private Context context;
  /**
   * 支付方式
   */
  private int payType;

  @Override
  protected Object doInBackground(final Object[] params) {
    // Runs off the UI thread. The response it stores is read later by onPostExecute and by
    // PayResultHandler, which uses the public key from it.
    return this.fetchPayment();
  }

  /**
   * 处理支付信息获取结果
   * 
   * @param result Object
   * @see AsyncTask#onPostExecute(Object)
   */
  @Override
  protected void onPostExecute(final Object result) {
    Boolean ok = (Boolean)result;
    // If the fetch failed, no payment step runs: the progress closes and the failure is shown.
    if (ok) {
      // 支付处理
      try {
        switch (this.payType) {
          // For type 1, when pay returns true the current progress is hidden and replaced by a new
          // progress dialog with the paystart message, which is kept on the activity through
          // setProgressDialog.
          case 1:

            if (new PaymentProcessor().pay(
                    PaylistActivity.getPaymentResponse(this.activity).orderInfo,
                    PaylistActivity.getPayHandler(this.activity),
                    1, this.activity)) {
              this.activity.hideProgress();
              PaylistActivity.setProgressDialog(this.activity,
                  ApiClient.showProgress(
                      this.activity,
                      null,
                      this.activity.getString(R.string.paystart_message),
                      false));
            }

            break;
  
          case 2:

            this.activity.hideProgress();
            // For type 2, the progress is hidden first because the status check and any alert run
            // directly in this callback. A nonzero check result for code "00" offers confirm,
            // handled by PayPromptConfirmListener, or cancel.
            if (OrderStatusChecker.check(
                this.activity,
                null,
                null,
                PaylistActivity.getPaymentResponse(this.activity).orderInfo,
                    "00") != 0) {
              AlertDialog.Builder builder = new AlertDialog.Builder(
                  this.activity);
              builder
                  .setIcon(R.drawable.unalpaid_hint)
                  .setTitle(R.string.info)
                  .setMessage(R.string.relogin)
                  .setPositiveButton(R.string.confirm,
                      new PayPromptConfirmListener(this))
                  .setNegativeButton(R.string.cancel,
                      new EmptyDialogClickListener(this.activity));
              builder.create().show();
            }
            break;
  
          default:
              break;
        }
      } catch (Exception e) {
        // Exceptions from the payment step are reported with the same payfail toast used for a
        // failed fetch.
        Toast.makeText(this.activity, R.string.payfail, Toast.LENGTH_SHORT)
            .show();
      }
    } else {
      this.activity.hideProgress();
      Toast.makeText(this.activity, R.string.payfail, Toast.LENGTH_SHORT)
          .show();
    }
    super.onPostExecute(ok);
  }


  /**
   * PayTask构造器
   * 
   * @param activityin Activity
   * @param requestin ActionItem
   * @param contextin Context
   * @param payTypein int
   */
  public PayTask(final PaylistActivity activityin, final ActionItem requestin,
      final Context contextin, final int payTypein) {
    this.activity = activityin;
    this.request = requestin;
    this.context = contextin;
    this.payType = payTypein;
  }

  /**
   * 获取支付信息
   * 
   * @return 是否获取成功
   */
  private Boolean fetchPayment() {
    boolean result;
    try {

      Context context2 = this.context;
      ActionItem action = this.request;
      int payType = this.payType;
      String url = ApiConfig.getServerUrl(context2, action.host) + "/pay/PayGet."
          + ApiConfig.pageExtension + "?ActionID=" + action.actionId + "&SourceID="
          + action.sourceId + "&ZID=" + action.zid + action.extraParams
          + "&PayType=" + payType + "&UIControl=" + action.uiControl
          + ApiConfig.getCommonParams(context2);
      PaylistActivity.setPaymentResponse(this.activity, new PaymentResponse(
    		  HttpClient.request(context2, url, action.cacheTime, action.cacheTime >= 0, false)));
      result = PaylistActivity.getPaymentResponse(this.activity).status.success;
    } catch (Exception ex) {
      ex.printStackTrace();
      // Any exception, including a failed parse, yields false, which sends onPostExecute into its
      // failure branch.
      result = false;
    }
    return result;
  }
}
