/*
 * Shows the cart in a list and keeps a label with the total of its checked lines. The constructor
 * inflates the layout, registers for activity results and starts a CartLoadTask; a successful load
 * stores the cart, sets a fresh adapter and calls showTotal. Settle joins the checked lines' ids
 * with commas into the checkout's parameters, and a returned result code of 10009 starts another
 * load.
 */
package cn.ralrotra.client3475370.view;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultCallback;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.CartItem;
import unnamed.CartItemAdapter;
import unnamed.CartListResult;

/**
 * The shop user's cart (action 200014): its lines with the checked ones totalled; settle opens
 * the checkout (action 231) of the checked lines, and the cart loads again once they are ordered
 * (10009).
 */
public class WeShopCartView extends LinearLayout implements View.OnClickListener, ActivityResultCallback {
    private BaseActivity activity;
    private ListView listView;
    private TextView totalText;
    /**
     * Set only by a successful load, so a failed reload leaves the last loaded cart in place.
     */
    private CartListResult cart;

    public WeShopCartView(BaseActivity act) {
        super(act);
        activity = act;
        LayoutInflater.from(act).inflate(R.layout.weshop_cart, this);
        listView = (ListView) findViewById(R.id.cart_list);
        totalText = (TextView) findViewById(R.id.cart_total);
        findViewById(R.id.cart_settle).setOnClickListener(this);
        // Registered so that onActivityResult below is told when the checkout screen finishes.
        act.addActivityResultCallback(this);
        new CartLoadTask(this).execute();
    }

    /** Shows the sum of the checked lines. */
    public static void showTotal(WeShopCartView view) {
        double total = 0;
        for (CartItem item : view.cart.cartItems) {
            if (item.checked) {
                // The amount is a string parsed per line: a price "2.50" with count 3 adds 7.5,
                // while unchecked lines add nothing.
                total += Double.parseDouble(item.price.amount) * item.count;
            }
        }
        // String.valueOf of the double sum, for example "7.5", is handed to formatPrice before it
        // goes into the label text.
        view.totalText.setText(view.activity.getString(R.string.cart_total, AppUtils.formatPrice(String.valueOf(total))));
    }

    /** Settle: the checkout of the checked lines. */
    @Override
    public void onClick(View v) {
        String cartId = "";
        for (CartItem item : cart.cartItems) {
            if (item.checked) {
                // The comma goes only before the second and later ids, so checked ids 5 and 9 give
                // "5,9".
                cartId += (cartId.length() > 0 ? "," : "") + item.id;
            }
        }
        // With no line checked the user sees a toast and no checkout is launched.
        if (cartId.length() == 0) {
            Toast.makeText(activity, R.string.cart_none_checked, Toast.LENGTH_SHORT).show();
            return;
        }
        ActionItem checkout = new ActionItem();
        checkout.type = 231;
        checkout.title = activity.getString(R.string.cart_checkout);
        // For ids 5 and 9 this becomes "&cartId=5,9".
        checkout.actionParam = "&cartId=" + cartId;
        // Kept in the history, so that the address screens' answers reach it.
        checkout.keepHistory = true;
        ActionLauncher.launch(activity, checkout, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is ignored; only the result code decides whether the cart is loaded
        // again.
        if (resultCode == 10009) {
            new CartLoadTask(this).execute();
        }
    }

    /** Fetches the cart off the UI thread. */
    static final class CartLoadTask extends AsyncTask<Object, Object, Object> {
        private final WeShopCartView view;

        CartLoadTask(WeShopCartView view) {
            this.view = view;
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                // Runs on the AsyncTask's background thread, so the network call stays off the UI
                // thread.
                return ApiClient.loadCart(view.activity);
            } catch (Exception e) {
                ApiClient.logError("AppDebug", "cart", e);
                // The exception is returned rather than thrown, so onPostExecute on the UI thread
                // sees it as a non-cart result.
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            // Three outcomes: a successful cart is shown, a cart whose status failed shows that
            // status's message, and anything else, such as a caught exception, shows the generic
            // load_failed text.
            if (result instanceof CartListResult && ((CartListResult) result).status.success) {
                view.cart = (CartListResult) result;
                view.listView.setAdapter(new CartItemAdapter(view, view.activity, view.cart.cartItems));
                showTotal(view);
            } else if (result instanceof CartListResult) {
                ActionLauncher.showError(view.activity, ((CartListResult) result).status.message, ((CartListResult) result).status);
            } else {
                ActionLauncher.showError(view.activity, view.activity.getString(R.string.load_failed), null);
            }
        }
    }
}
