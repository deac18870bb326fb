/*
 * Lays out a buy-now form for a single SKU and holds its state. The constructor inflates the
 * layout, wires a listener object to each row, registers a result callback for receiver picks, and
 * starts an AsyncTask that loads the order confirmation. On success, show() fills the SKU, count
 * and first total, and passes any default receiver to the callback that a manual pick uses. The
 * static get/set pairs expose the fields to the separate listener classes, which change count,
 * coupon, receiver, discount, freight and total and write them back here. Any accessor that reads
 * through orderInfo needs the load to have succeeded first, since orderInfo stays null until then.
 */
package cn.ralrotra.client3475370.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.ActionLauncher;
import unnamed.AddressClickListener;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.CouponItem;
import unnamed.CouponPickItemListener;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.OrderAddressClickListener;
import unnamed.OrderInfoActionClickListener;
import unnamed.OrderItem;
import unnamed.OrderSubmitClickListener;
import unnamed.OrderSubmitInfo;
import unnamed.PriceResult;
import unnamed.ReceiverInfoResultListener;
import unnamed.OrderCountDialogClickListener;
import unnamed.SubmitOrderClickListener;

/**
 * Buy now (action 230, "&ItemId=..&SkuID=..&BuyCount=.."): the receiver, the count (its dialog
 * asks the price again), a coupon, the note to the seller and the total: price x count - discount
 * (or coupon) + freight.
 */
public class WeShopOrderSubmitView extends LinearLayout implements View.OnClickListener {
    public Context baseContext;
    private BaseActivity activity;
    private Handler uiHandler = new Handler();
    private LoadingDialog progressDialog;
    private OrderSubmitInfo orderInfo;
    private PriceResult priceResult;
    private View receiverLayout;
    private TextView receiverNameText;
    private TextView receiverPhoneText;
    private TextView receiverAddressText;
    private TextView noReceiverHint;
    private TextView countText;
    private TextView couponText;
    private EditText couponInput;
    private EditText commentEdit;
    private TextView totalText;
    private Dialog countDialog;
    private ReceiverInfoResultListener resultListener;
    private long receiverId;
    private int regionId;
    private int pendingCount;
    private boolean countChanged;
    /**
     * -1 stands for no chosen coupon; applyChosenCoupon's loop does not run while it holds this
     * value.
     */
    private int couponId = -1;
    /**
     * Starts as an empty string; the Object type lets the listeners store whatever they use as the
     * query.
     */
    private Object couponQuery = "";
    private String buyComment = "";
    private double discount;
    private double freight;
    private double total;

    public WeShopOrderSubmitView(BaseActivity act) {
        super(act);
        activity = act;
        baseContext = act;
        LayoutInflater.from(act).inflate(R.layout.weshop_order_submit, this);
        progressDialog = LoadingDialog.create(act);
        receiverLayout = findViewById(R.id.order_receiver);
        receiverNameText = (TextView) findViewById(R.id.order_receiver_name);
        receiverPhoneText = (TextView) findViewById(R.id.order_receiver_phone);
        receiverAddressText = (TextView) findViewById(R.id.order_receiver_address);
        noReceiverHint = (TextView) findViewById(R.id.order_no_receiver);
        countText = (TextView) findViewById(R.id.order_count);
        couponText = (TextView) findViewById(R.id.order_coupon);
        couponInput = (EditText) findViewById(R.id.order_coupon_input);
        commentEdit = (EditText) findViewById(R.id.order_comment);
        totalText = (TextView) findViewById(R.id.order_total);
        // Each row gets its own listener object that holds this view; onClick here handles only
        // the coupon row.
        findViewById(R.id.order_receiver_row).setOnClickListener(new OrderAddressClickListener(this));
        findViewById(R.id.order_count_row).setOnClickListener(new OrderCountDialogClickListener(this));
        findViewById(R.id.order_coupon_row).setOnClickListener(this);
        findViewById(R.id.order_info).setOnClickListener(new OrderInfoActionClickListener(this));
        findViewById(R.id.order_submit).setOnClickListener(new OrderSubmitClickListener(this));
        // Registered with the activity so that a receiver picked on another screen comes back into
        // this view; show() also calls it directly for the default receiver.
        resultListener = new ReceiverInfoResultListener(this);
        act.addActivityResultCallback(resultListener);
        // Runs loadOrderSubmitInfo off the UI thread; show() runs only on a successful status, so
        // orderInfo is null until then.
        new OrderInfoLoadTask(this).execute();
    }

    /**
     * Stores the loaded info and fills the form; the first total is just price times count,
     * without discount or freight.
     */
    private void show(OrderSubmitInfo info) {
        orderInfo = info;
        ((TextView) findViewById(R.id.order_sku_title)).setText(info.skuInfo.title);
        ((TextView) findViewById(R.id.order_sku_price)).setText(activity.getString(R.string.order_sku_price, AppUtils.formatPrice(info.skuInfo.price.amount)));
        ((TextView) findViewById(R.id.order_info)).setText(info.action == null ? "" : info.action.title);
        // Prefixing "" turns the int count into a String; setText(int) would treat the number as a
        // resource id.
        countText.setText("" + info.skuInfo.buyCount);
        // The price amount is a decimal string: "12.50" with buyCount 2 gives a total of 25.0,
        // shown as the label followed by "25.00".
        total = Double.parseDouble(info.skuInfo.price.amount) * info.skuInfo.buyCount;
        totalText.setText(getPricePrefix(this) + String.format("%.2f", total));
        if (info.receiver != null) {
            // The default receiver is taken as if it had been chosen: the price is asked for.
            resultListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", info.receiver));
        } else {
            // Without a default receiver, the receiver block is removed from the layout.
            receiverLayout.setVisibility(View.GONE);
        }
    }

    /** The coupon row: a list of the usable coupons to pick one from. */
    @Override
    public void onClick(View v) {
        // Titles are added in couponList order, so the position of a tapped row is also that
        // coupon's index in couponList. This needs orderInfo loaded; an empty couponList gives an
        // empty list in the dialog.
        ArrayList<String> titles = new ArrayList<String>();
        for (CouponItem coupon : orderInfo.couponList) {
            titles.add(coupon.title);
        }
        Dialog dialog = new Dialog(activity);
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, titles));
        // The pick listener gets both this view and the dialog it was opened from.
        list.setOnItemClickListener(new CouponPickItemListener(this, dialog));
        dialog.setContentView(list);
        dialog.show();
    }

    /** Puts the cursor into the field and shows the keyboard. */
    public void requestInput(Context ctx, EditText edit) {
        // Focus comes first because showSoftInput targets the view that has focus.
        edit.requestFocus();
        ((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edit, 0);
    }

    public static void runOrderAddressAction(WeShopOrderSubmitView view) {
        // Runs the address click handler at once, with this view as both its owner and the clicked
        // view.
        new AddressClickListener(view).onClick(view);
    }

    public static void runOrderSubmitAction(WeShopOrderSubmitView view) {
        // Same as runOrderAddressAction, but for the submit handler.
        new SubmitOrderClickListener(view).onClick(view);
    }

    public static void showMessage(WeShopOrderSubmitView view, Context ctx, String message) {
        // Unlike the detail page's alert, OK here calls an EmptyDialogClickListener built on this
        // view.
        new AlertDialog.Builder(ctx).setIcon(R.drawable.alert_icon).setTitle(R.string.info).setMessage(message)
                .setNeutralButton(R.string.ok, new EmptyDialogClickListener(view)).show();
    }

    public static BaseActivity getActivity(WeShopOrderSubmitView view) {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopOrderSubmitView view) {
        return view.uiHandler;
    }

    public static LoadingDialog getProgressDialog(WeShopOrderSubmitView view) {
        return view.progressDialog;
    }

    public static OrderSubmitInfo getOrderInfo(WeShopOrderSubmitView view) {
        return view.orderInfo;
    }

    public static OrderSubmitInfo.SkuInfo getSkuInfo(WeShopOrderSubmitView view) {
        // Like every accessor that reads through orderInfo, this throws NullPointerException if
        // called before a successful load.
        return view.orderInfo.skuInfo;
    }

    public static OrderItem getOrderItem(WeShopOrderSubmitView view) {
        // Returns only the first entry of itemList; an empty list throws
        // IndexOutOfBoundsException.
        return view.orderInfo.itemList.get(0);
    }

    /** The count that the order holds now. */
    public static int getQuantity(WeShopOrderSubmitView view) {
        return view.orderInfo.skuInfo.buyCount;
    }

    public static TextView getQuantityText(WeShopOrderSubmitView view) {
        // getQuantityText and getCountText both return the same countText field.
        return view.countText;
    }

    public static TextView getCountText(WeShopOrderSubmitView view) {
        return view.countText;
    }

    public static int getPendingCount(WeShopOrderSubmitView view) {
        return view.pendingCount;
    }

    public static void setPendingCount(WeShopOrderSubmitView view, int count) {
        view.pendingCount = count;
    }

    public static boolean isCountChanged(WeShopOrderSubmitView view) {
        return view.countChanged;
    }

    public static void setCountChanged(WeShopOrderSubmitView view, boolean changed) {
        view.countChanged = changed;
    }

    public static Dialog getCountDialog(WeShopOrderSubmitView view) {
        return view.countDialog;
    }

    public static void setCountDialog(WeShopOrderSubmitView view, Dialog dialog) {
        view.countDialog = dialog;
    }

    public static long getReceiverId(WeShopOrderSubmitView view) {
        return view.receiverId;
    }

    public static void setReceiverId(WeShopOrderSubmitView view, long id) {
        view.receiverId = id;
    }

    public static int getRegionId(WeShopOrderSubmitView view) {
        return view.regionId;
    }

    public static void setRegionId(WeShopOrderSubmitView view, int id) {
        view.regionId = id;
    }

    public static View getReceiverLayout(WeShopOrderSubmitView view) {
        return view.receiverLayout;
    }

    public static TextView getReceiverNameText(WeShopOrderSubmitView view) {
        return view.receiverNameText;
    }

    public static TextView getReceiverPhoneText(WeShopOrderSubmitView view) {
        return view.receiverPhoneText;
    }

    public static TextView getReceiverAddressText(WeShopOrderSubmitView view) {
        return view.receiverAddressText;
    }

    public static TextView getNoReceiverHint(WeShopOrderSubmitView view) {
        return view.noReceiverHint;
    }

    public static TextView getCouponText(WeShopOrderSubmitView view) {
        return view.couponText;
    }

    public static EditText getCouponInput(WeShopOrderSubmitView view) {
        return view.couponInput;
    }

    public static int getCouponId(WeShopOrderSubmitView view) {
        return view.couponId;
    }

    public static void setCouponId(WeShopOrderSubmitView view, int id) {
        view.couponId = id;
    }

    public static Object getCouponQuery(WeShopOrderSubmitView view) {
        return view.couponQuery;
    }

    public static void setCouponQuery(WeShopOrderSubmitView view, Object query) {
        view.couponQuery = query;
    }

    public static double getDiscount(WeShopOrderSubmitView view) {
        return view.discount;
    }

    public static void setDiscount(WeShopOrderSubmitView view, double value) {
        // Only stores the value; total is not recomputed here, so callers update it with setTotal.
        view.discount = value;
    }

    public static double getFreight(WeShopOrderSubmitView view) {
        return view.freight;
    }

    public static void setFreight(WeShopOrderSubmitView view, double value) {
        // Like setDiscount, this leaves total and totalText untouched.
        view.freight = value;
    }

    public static double getTotal(WeShopOrderSubmitView view) {
        return view.total;
    }

    public static void setTotal(WeShopOrderSubmitView view, double value) {
        view.total = value;
    }

    /** A chosen coupon takes the shop discount's place in the total, reckoned as its pick does. */
    public static void applyChosenCoupon(WeShopOrderSubmitView view) {
        // The loop condition checks couponId on every pass, so -1 skips the loop. Each matching
        // index gets the same onItemClick call a tap on that coupon row would make, with a fresh
        // Dialog that is never shown. If two coupons share the id, both are applied in list order.
        for (int i = 0; view.couponId != -1 && i < view.orderInfo.couponList.size(); i++) {
            if (view.orderInfo.couponList.get(i).couponId == view.couponId)
                new CouponPickItemListener(view, new Dialog(view.activity)).onItemClick(null, null, i, i);
        }
    }

    public static void setPriceResult(WeShopOrderSubmitView view, PriceResult result) {
        // priceResult is written only here within this class.
        view.priceResult = result;
    }

    public static TextView getTotalText(WeShopOrderSubmitView view) {
        return view.totalText;
    }

    public static String getPricePrefix(WeShopOrderSubmitView view) {
        // The label string placed before each formatted total.
        return view.activity.getString(R.string.order_total_label);
    }

    public static EditText getCommentEdit(WeShopOrderSubmitView view) {
        return view.commentEdit;
    }

    public static String getBuyComment(WeShopOrderSubmitView view) {
        return view.buyComment;
    }

    public static void setBuyComment(WeShopOrderSubmitView view, String comment) {
        view.buyComment = comment;
    }

    public static String getDeliver(WeShopOrderSubmitView view) {
        // Reads through orderInfo, so it also needs a loaded confirmation.
        return view.orderInfo.deliver;
    }

    /** Fetches the confirmation off the UI thread. */
    static final class OrderInfoLoadTask extends AsyncTask<Object, Object, Object> {
        /**
         * Holds the view whose activity, action parameter and show() the task uses.
         */
        private final WeShopOrderSubmitView view;

        OrderInfoLoadTask(WeShopOrderSubmitView view) {
            this.view = view;
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                // Runs on the background thread. An exception is logged and returned rather than
                // thrown, so onPostExecute can tell the outcome apart by its type.
                return ApiClient.loadOrderSubmitInfo(view.activity, view.activity.actionItem.actionParam);
            } catch (Exception e) {
                ApiClient.logError("AppDebug", "order confirmation", e);
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            // There are three outcomes. A successful info is shown. An info with a failed status
            // shows the server message together with that status. Anything else, meaning the
            // returned exception, shows the generic load-failed text with a null status.
            if (result instanceof OrderSubmitInfo && ((OrderSubmitInfo) result).status.success) {
                view.show((OrderSubmitInfo) result);
            } else if (result instanceof OrderSubmitInfo) {
                ActionLauncher.showError(view.activity, ((OrderSubmitInfo) result).status.message, ((OrderSubmitInfo) result).status);
            } else {
                ActionLauncher.showError(view.activity, view.activity.getString(R.string.load_failed), null);
            }
        }
    }
}
