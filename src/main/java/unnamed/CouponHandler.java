/*
 * Reloads the coupon list when message 1 arrives, which the accept and reject tasks send after a
 * successful server call. Every message then also goes to the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3475370.MyCouponActivity;

public final class CouponHandler extends Handler {
    private MyCouponActivity activity;

    public CouponHandler(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            MyCouponActivity.loadCoupons(this.activity);
        }
        super.handleMessage(msg);
    }
}
