package cn.ralrotra.client3475370;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import unnamed.ArgueSubmitClickListener;
import unnamed.FinishClickListener;

/**
 * A dispute about an order (action 200021; the parameter names the order): a message to the
 * seller's platform. Sent, it returns 60235.
 */
public class WeShopArgueActivity extends BaseActivity {
    private ProgressDialog progressDialog;
    private EditText messageInput;
    /**
     * Starts with an empty query, so getOrderInfo never returns null.
     */
    private ArgueOrder orderInfo = new ArgueOrder();

    /** The order that the dispute is about, as the query that names it. */
    public static class ArgueOrder {
        public String queryString = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action parameter is taken as the query that names the order.
        orderInfo.queryString = actionItem.actionParam;
        // Inflated before the lookups below, which find their views in contentLayout.
        getLayoutInflater().inflate(R.layout.weshop_argue, contentLayout);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        messageInput = (EditText) findViewById(R.id.argue_message);
        findViewById(R.id.argue_submit).setOnClickListener(new ArgueSubmitClickListener(this));
        findViewById(R.id.argue_cancel).setOnClickListener(new FinishClickListener(this));
    }

    public static ProgressDialog getProgressDialog(WeShopArgueActivity act) {
        return act.progressDialog;
    }

    public static EditText getMessageInput(WeShopArgueActivity act) {
        return act.messageInput;
    }

    public static ArgueOrder getOrderInfo(WeShopArgueActivity act) {
        return act.orderInfo;
    }
}
