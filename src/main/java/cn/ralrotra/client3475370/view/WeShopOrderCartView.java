/*
 * Builds the checkout screen from its layout, then fetches the checkout data with CheckoutLoadTask
 * off the UI thread and renders it in show. The shops, per-seller notes and coupons sit in public
 * lists that CartShopAdapter and the listeners read. Receiver ids, freight and the coupon and note
 * request fragments sit in fields the listeners change through static accessors. showTotal
 * recomputes goods and discounts from these lists each time it is called rather than storing them.
 */
package cn.ralrotra.client3475370.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CartActionClickListener;
import unnamed.CartActivityResultListener;
import unnamed.CartAddressClickListener;
import unnamed.CartCheckoutResult;
import unnamed.CartComment;
import unnamed.CartCoupon;
import unnamed.CartDismissDialogListener;
import unnamed.CartItem;
import unnamed.CartShop;
import unnamed.CartShopAdapter;
import unnamed.CartSubmitClickListener;
import unnamed.LoadingDialog;

/**
 * The checkout of cart lines (action 231, "&cartId=1,2"): the goods by shop, the receiver (the
 * address chooser, or the form when there is none), each shop's freight for the receiver's city,
 * coupons and note to the seller, and the total: goods - coupons + freight.
 */
public class WeShopOrderCartView extends LinearLayout {
    /** One list a shop: its CartShop, then its CartItems. */
    public ArrayList<ArrayList> shopGroups = new ArrayList<ArrayList>();
    /**
     * One note per shop, in shop order, created empty apart from its seller id.
     */
    public ArrayList<CartComment> sellerComments = new ArrayList<CartComment>();
    /**
     * All shops' coupons in one flat list; getDiscountTotal adds only the ones marked selected.
     */
    public ArrayList<CartCoupon> coupons = new ArrayList<CartCoupon>();
    private BaseActivity activity;
    private Handler uiHandler = new Handler();
    private LoadingDialog progressDialog;
    private CartCheckoutResult cartInfo;
    private TextView addressView;
    private TextView phoneView;
    private TextView noAddressView;
    private TextView infoView;
    private TextView totalText;
    private ListView shopList;
    private CartShopAdapter shopAdapter;
    private CartActivityResultListener resultListener;
    /**
     * The two receiver ids both start at 0 and change only through their setters.
     */
    private long receiverId;
    private long freightReceiverId;
    /**
     * Running freight sum: addFreight adds to it, setFreightTotal replaces it, and showTotal reads
     * it.
     */
    private double freightTotal;
    /**
     * Request fragments built by concatenation through appendCoupon and appendSellerComment;
     * nothing in this class clears them.
     */
    private String couponParams = "";
    private String commentParams = "";

    public WeShopOrderCartView(BaseActivity act) {
        super(act);
        activity = act;
        LayoutInflater.from(act).inflate(R.layout.weshop_order_cart, this);
        progressDialog = LoadingDialog.create(act);
        addressView = (TextView) findViewById(R.id.order_cart_address);
        phoneView = (TextView) findViewById(R.id.order_cart_phone);
        noAddressView = (TextView) findViewById(R.id.order_cart_no_address);
        infoView = (TextView) findViewById(R.id.order_cart_info);
        totalText = (TextView) findViewById(R.id.order_cart_total);
        shopList = (ListView) findViewById(R.id.order_cart_shops);
        shopAdapter = new CartShopAdapter(this, act);
        findViewById(R.id.order_cart_receiver).setOnClickListener(new CartAddressClickListener(this));
        infoView.setOnClickListener(new CartActionClickListener(this));
        findViewById(R.id.order_cart_submit).setOnClickListener(new CartSubmitClickListener(this));
        resultListener = new CartActivityResultListener(this);
        // Kept in a field as well as registered, so show can hand it the default receiver
        // directly.
        act.addActivityResultCallback(resultListener);
        // The constructor returns before any data arrives, and cartInfo stays null until show
        // runs.
        new CheckoutLoadTask(this).execute();
    }

    private void show(CartCheckoutResult result) {
        cartInfo = result;
        // Each shop becomes one group with the shop at index 0 and its items after it, and adds
        // one note and its coupons.
        for (CartShop shop : result.shops) {
            ArrayList group = new ArrayList();
            group.add(shop);
            group.addAll(shop.items);
            shopGroups.add(group);
            CartComment comment = new CartComment();
            comment.sellerId = shop.sellerId;
            sellerComments.add(comment);
            coupons.addAll(shop.coupons);
        }
        // The adapter is set only after the groups are filled.
        shopList.setAdapter(shopAdapter);
        // With no action in the result, the info text is hidden.
        if (result.action != null) {
            infoView.setText(result.action.title);
        } else {
            infoView.setVisibility(View.GONE);
        }
        if (result.receiver != null) {
            // The default receiver is taken as if it had been chosen: its freight is asked for.
            resultListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", result.receiver));
        } else {
            // With no default receiver, the address and phone are hidden and the no-address prompt
            // is shown instead.
            addressView.setVisibility(View.GONE);
            phoneView.setVisibility(View.GONE);
            noAddressView.setVisibility(View.VISIBLE);
        }
        // Shows the total with whatever freight has been added so far, or 0 if none.
        showTotal(this);
    }

    /** Shows goods - coupons + freight. */
    public static void showTotal(WeShopOrderCartView view) {
        // Example: goods 28.00, selected coupons 5 and freight 6 give the label followed by 29.00;
        // %.2f rounds to two decimals using the default locale.
        view.totalText.setText(getTotalLabel(view) + String.format("%.2f", getProductTotal(view) - getDiscountTotal(view) + view.freightTotal));
    }

    public static void showMessage(WeShopOrderCartView view, Context ctx, String message) {
        new AlertDialog.Builder(ctx).setIcon(R.drawable.alert_icon).setTitle(R.string.info).setMessage(message)
                .setNeutralButton(R.string.ok, new CartDismissDialogListener(view)).show();
    }

    public static BaseActivity getActivity(WeShopOrderCartView view) {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopOrderCartView view) {
        return view.uiHandler;
    }

    public static LoadingDialog getProgressDialog(WeShopOrderCartView view) {
        return view.progressDialog;
    }

    public static CartCheckoutResult getCartInfo(WeShopOrderCartView view) {
        return view.cartInfo;
    }

    public static String getCartId(WeShopOrderCartView view) {
        // Dereferences cartInfo, so it works only after show has run.
        return view.cartInfo.cartId;
    }

    public static TextView getAddressView(WeShopOrderCartView view) {
        return view.addressView;
    }

    public static TextView getPhoneView(WeShopOrderCartView view) {
        return view.phoneView;
    }

    public static TextView getNoAddressView(WeShopOrderCartView view) {
        return view.noAddressView;
    }

    public static long getReceiverId(WeShopOrderCartView view) {
        return view.receiverId;
    }

    public static void setReceiverId(WeShopOrderCartView view, long id) {
        view.receiverId = id;
    }

    public static long getFreightReceiverId(WeShopOrderCartView view) {
        return view.freightReceiverId;
    }

    public static void setFreightReceiverId(WeShopOrderCartView view, long id) {
        view.freightReceiverId = id;
    }

    public static double getProductTotal(WeShopOrderCartView view) {
        double total = 0;
        for (ArrayList group : view.shopGroups) {
            // Starts at index 1 to skip the CartShop at the head of each group. Example: items
            // priced "12.50" x2 and "3" x1 give 28.0; a price string that is not a number throws
            // NumberFormatException.
            for (int i = 1; i < group.size(); i++) {
                total += Double.parseDouble(((CartItem) group.get(i)).price.amount) * ((CartItem) group.get(i)).count;
            }
        }
        return total;
    }

    /** The sum of the chosen coupons. */
    public static double getDiscountTotal(WeShopOrderCartView view) {
        double total = 0;
        for (CartCoupon coupon : view.coupons) {
            if (coupon.selected) {
                total += coupon.couponValue;
            }
        }
        return total;
    }

    public static double getFreightTotal(WeShopOrderCartView view) {
        return view.freightTotal;
    }

    public static void setFreightTotal(WeShopOrderCartView view, double freight) {
        view.freightTotal = freight;
    }

    public static void addFreight(WeShopOrderCartView view, double freight) {
        view.freightTotal += freight;
    }

    public static TextView getTotalText(WeShopOrderCartView view) {
        return view.totalText;
    }

    public static String getTotalLabel(WeShopOrderCartView view) {
        return view.activity.getString(R.string.order_total_label);
    }

    public static BaseAdapter getShopAdapter(WeShopOrderCartView view) {
        return view.shopAdapter;
    }

    public static String getCouponParams(WeShopOrderCartView view) {
        return view.couponParams;
    }

    public static void appendCoupon(WeShopOrderCartView view, String param) {
        view.couponParams += param;
    }

    public static String getCommentParams(WeShopOrderCartView view) {
        return view.commentParams;
    }

    public static void appendSellerComment(WeShopOrderCartView view, String param) {
        view.commentParams += param;
    }

    /** Fetches the checkout off the UI thread. */
    static final class CheckoutLoadTask extends AsyncTask<Object, Object, Object> {
        private final WeShopOrderCartView view;

        CheckoutLoadTask(WeShopOrderCartView view) {
            this.view = view;
        }

        /**
         * Returns either the result or the caught exception, so onPostExecute can tell them apart
         * by type.
         */
        @Override
        protected Object doInBackground(Object... params) {
            try {
                return ApiClient.loadCartCheckout(view.activity, view.activity.actionItem.actionParam);
            } catch (Exception e) {
                ApiClient.logError("AppDebug", "cart checkout", e);
                return e;
            }
        }

        /**
         * Three outcomes: a successful result is shown, an unsuccessful one reports the server's
         * message with its status, and anything else, such as an exception or null, gets the
         * generic load-failed text with no status.
         */
        @Override
        protected void onPostExecute(Object result) {
            if (result instanceof CartCheckoutResult && ((CartCheckoutResult) result).status.success) {
                // show is private but reachable here because this task is nested in the view
                // class.
                view.show((CartCheckoutResult) result);
            } else if (result instanceof CartCheckoutResult) {
                ActionLauncher.showError(view.activity, ((CartCheckoutResult) result).status.message, ((CartCheckoutResult) result).status);
            } else {
                ActionLauncher.showError(view.activity, view.activity.getString(R.string.load_failed), null);
            }
        }
    }
}
