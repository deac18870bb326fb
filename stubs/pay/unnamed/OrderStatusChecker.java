package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for UnionPay's payment plugin (UPPayAssistEx.startPay and installUPPayPlugin, which no
 * registry serves). The plugin is not installed here: a payment does not start (-1), and nothing
 * is installed, so nothing is paid.
 */
public class OrderStatusChecker {
    public static int check(Activity activity, String spId, String sysProvider, String tn, String mode) {
        return -1;
    }

    public static void installPlugin(Activity activity) {
        Log.d("OrderStatusChecker", "no UnionPay plugin to install here");
    }
}
