package cn.ralrotra.client3475370;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.PayCheckClickListener;
import unnamed.PayConfirmClickListener;
import unnamed.PayResultHandler2;
import unnamed.PaymentProcessor;
import unnamed.PaymentResponse;

/**
 * Pays WeShop orders (TID, or TIDs "1001,1002"; toUID, the seller): through Alipay's payer, or the
 * buyer says "I have paid" and the server is asked; paid returns 1 (60235 when RequestCode was
 * 60235) and opens the "bought" page. "Pay later" leaves the orders unpaid.
 */
public class WeShopPayActivity extends BaseActivity implements View.OnClickListener {
    private long tid;
    private String tids;
    private long toUid;
    private int requestCode;
    private PayResultHandler2 handler;
    private PaymentResponse payConfig;
    private LoadingDialog payingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras default to TID 0, TIDs "", toUID 0 and RequestCode 60234.
        tid = getIntent().getLongExtra("TID", 0);
        tids = getIntent().hasExtra("TIDs") ? getIntent().getStringExtra("TIDs") : "";
        toUid = getIntent().getLongExtra("toUID", 0);
        requestCode = getIntent().getIntExtra("RequestCode", 60234);
        handler = new PayResultHandler2(this);
        payingDialog = LoadingDialog.create(this);
        setTitleText(getString(R.string.pay_title), null);
        View page = LayoutInflater.from(this).inflate(R.layout.weshop_pay, contentLayout, false);
        contentLayout.addView(page);
        ((TextView) page.findViewById(R.id.pay_orders)).setText(getString(R.string.pay_orders, tids.length() > 0 ? tids : "" + tid));
        // Only the Alipay, "paid" and "later" buttons stay visible here.
        page.findViewById(R.id.pay_unionpay).setVisibility(View.GONE);
        page.findViewById(R.id.pay_alipay).setOnClickListener(this);
        page.findViewById(R.id.pay_paid).setOnClickListener(this);
        page.findViewById(R.id.pay_later).setOnClickListener(new PayConfirmClickListener(this));
    }

    /** Alipay: the order string from the server, then the payer; "I have paid": the server's check. */
    @Override
    public void onClick(View v) {
        // Only pay_paid and pay_alipay carry this listener, so the else branch is the Alipay path.
        if (v.getId() == R.id.pay_paid) {
            new AlertDialog.Builder(this).setTitle(R.string.info).setMessage(R.string.pay_check_question)
                    .setPositiveButton(R.string.pay_paid, new PayCheckClickListener(this, 1))
                    .setNegativeButton(R.string.cancel, null).show();
        } else {
            // The dialog is shown before the task starts. It is closed by onPayResultReceived, or
            // by the task if the task fails.
            payingDialog.show();
            // An AsyncTask runs only once, so each click builds a new one.
            new PayInfoTask(this).execute();
        }
    }

    /** The payer has answered. */
    public void onPayResultReceived() {
        payingDialog.dismiss();
    }

    public static long getTid(WeShopPayActivity act) {
        return act.tid;
    }

    public static String getTids(WeShopPayActivity act) {
        return act.tids;
    }

    public static long getToUid(WeShopPayActivity act) {
        return act.toUid;
    }

    public static int getRequestCode(WeShopPayActivity act) {
        return act.requestCode;
    }

    public static PayResultHandler2 getHandler(WeShopPayActivity act) {
        return act.handler;
    }

    public static PaymentResponse getPayConfig(WeShopPayActivity act) {
        return act.payConfig;
    }

    /** Fetches the order string off the UI thread and hands it to the payer. */
    static final class PayInfoTask extends AsyncTask<Object, Object, Object> {
        /**
         * Holds the activity strongly, so the activity stays reachable until the task finishes.
         */
        private final WeShopPayActivity act;

        PayInfoTask(WeShopPayActivity act) {
            this.act = act;
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                // An exception is returned instead of thrown, so onPostExecute always runs and can
                // report it.
                return ApiClient.getOrderPayInfo(act, act.tid, act.tids);
            } catch (Exception e) {
                ApiClient.logError("AppDebug", "order payment", e);
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            // On success the paying dialog stays up and is closed when onPayResultReceived is
            // called.
            if (result instanceof PaymentResponse && ((PaymentResponse) result).status.success) {
                act.payConfig = (PaymentResponse) result;
                new PaymentProcessor().pay(act.payConfig.orderInfo, act.handler, 1, act);
                return;
            }
            // Both failure paths dismiss the dialog before showing the error.
            act.payingDialog.dismiss();
            // A response whose status failed shows the server's message. An exception or a null
            // result fails the instanceof check and shows load_failed.
            if (result instanceof PaymentResponse) {
                ActionLauncher.showError(act, ((PaymentResponse) result).status.message, ((PaymentResponse) result).status);
            } else {
                ActionLauncher.showError(act, act.getString(R.string.load_failed), null);
            }
        }
    }
}
