/*
 * Accepts one coupon on a background thread. It calls the server's accept endpoint with the stored
 * log id. When the returned status reports success, it sends message 1 to the coupon screen's
 * handler, and CouponHandler turns that message into a reload of the list.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3475370.MyCouponActivity;

public final class AcceptCouponTask implements Runnable {
    private MyCouponActivity activity;
    private int logId;

    public AcceptCouponTask(MyCouponActivity activity, int logId) {
        this.activity = activity;
        this.logId = logId;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            String serverUrl = ApiConfig.getServerUrl(context, "");
            String commonParams = ApiConfig.getCommonParams(context);
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(serverUrl));
            stringBuilder.append("/weshop/coupon/WsAcceptCoupon.json?");
            stringBuilder.append("logId=").append(this.logId);
            stringBuilder.append(commonParams);
            DocumentResult request = HttpClient.request(context, stringBuilder.toString(), 0, true, false);
            // A failed request or status parse throws into the catch below, which only prints the
            // error, so no message is sent and the list stays as it was.
            if (new StatusResult(request.getField("StatusInfo")).success) {
                Message message = new Message();
                message.what = 1;
                MyCouponActivity.getHandler(this.activity).sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
