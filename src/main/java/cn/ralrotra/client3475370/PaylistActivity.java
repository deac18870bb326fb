/*
 * Offers two payment buttons for the action passed in through the base class. Either button shows
 * a progress dialog and starts a PayTask with type 1 for the Alipay button and 2 for the other
 * one. The task and PayResultHandler use the static accessors to store the PaymentResponse, reach
 * payHandler and set or hide the progress dialog. onActivityResult turns the returned "pay_result"
 * extra into a success dialog or a toast.
 */
package cn.ralrotra.client3475370;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.PayDialogCloseListener;
import unnamed.PayResultHandler;
import unnamed.PayTask;
import unnamed.PaymentResponse;

/**
 * Pays an action (action 200016): /pay/PayGet gives the order for the chosen pay type, 1 Alipay's
 * payer (its answer to PayResultHandler), 2 UnionPay's plugin (its answer here, "pay_result").
 * A payment returns the action's uiControl.
 */
public class PaylistActivity extends BaseActivity implements View.OnClickListener {
    public ActionItem action;
    private PaymentResponse paymentResponse;
    private PayResultHandler payHandler;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class's actionItem must be set here, because its title is read a few lines
        // below.
        action = actionItem;
        payHandler = new PayResultHandler(this);
        View page = LayoutInflater.from(this).inflate(R.layout.weshop_pay, contentLayout, false);
        contentLayout.addView(page);
        ((TextView) page.findViewById(R.id.pay_orders)).setText(action.title);
        // The shared pay layout's "paid" and "later" buttons are hidden, leaving only the two
        // gateway buttons.
        page.findViewById(R.id.pay_paid).setVisibility(View.GONE);
        page.findViewById(R.id.pay_later).setVisibility(View.GONE);
        page.findViewById(R.id.pay_alipay).setOnClickListener(this);
        page.findViewById(R.id.pay_unionpay).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        progressDialog = ApiClient.showProgress(this, null, getString(R.string.loading), true);
        // Only the two gateway buttons carry this listener, so any view that is not pay_alipay is
        // the UnionPay button and maps to 2.
        new PayTask(this, action, this, v.getId() == R.id.pay_alipay ? 1 : 2).execute();
    }

    public void hideProgress() {
        // The null check covers a call made before any click has created a dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /** UnionPay's answer. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as when the user backs out, leaves result null, so no branch matches
        // and nothing is shown. The request code is not checked, so any returned result is read
        // this way.
        String result = data == null ? null : data.getStringExtra("pay_result");
        if ("success".equals(result)) {
            new AlertDialog.Builder(this).setTitle(R.string.info).setMessage(R.string.pay_success)
                    .setPositiveButton(R.string.confirm, new PayDialogCloseListener(this)).show();
        } else if ("fail".equals(result)) {
            Toast.makeText(this, R.string.payfail, Toast.LENGTH_SHORT).show();
        } else if ("cancel".equals(result)) {
            Toast.makeText(this, R.string.pay_cancelled, Toast.LENGTH_SHORT).show();
        }
    }

    public static PaymentResponse getPaymentResponse(PaylistActivity act) {
        return act.paymentResponse;
    }

    public static void setPaymentResponse(PaylistActivity act, PaymentResponse response) {
        act.paymentResponse = response;
    }

    public static PayResultHandler getPayHandler(PaylistActivity act) {
        return act.payHandler;
    }

    public static void setProgressDialog(PaylistActivity act, Dialog dialog) {
        act.progressDialog = dialog;
    }
}
