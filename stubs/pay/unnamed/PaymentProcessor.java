package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the Alipay mobile secure payer (MobileSecurePayer.pay of the Alipay SDK, which no
 * registry serves). No payment app is here: every payment ends unpaid, its answer posted to the
 * handler as the SDK does ("resultStatus={6001}", the buyer left), unless a test sets answer.
 */
public class PaymentProcessor {
    /** The answer that the next payments get. */
    public static String answer = "resultStatus={6001};memo={The buyer left the payment};result={}";
    /** The order string of the last payment, as the SDK received it. */
    public static String orderInfo;

    public boolean pay(String info, Handler handler, int what, Activity activity) {
        orderInfo = info;
        handler.sendMessage(handler.obtainMessage(what, answer));
        return true;
    }
}
