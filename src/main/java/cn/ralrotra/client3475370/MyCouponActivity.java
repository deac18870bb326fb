/*
 * Drives the coupon screen's list state. onCreate adds a redeem button as the list's header, sets
 * the row click and load-more callbacks, hooks the base class's refresh to a reload task posted on
 * the handler, then starts the first load. Each load, draw, accept or reject runs a task on a new
 * thread. Those tasks and CouponHandler read and write the page counters, coupon lists and last
 * response through the static accessors. refreshList puts a fresh adapter over the current
 * coupons. Redeeming goes showCodeDialog, then drawCoupon, then onCouponDrawn.
 */
package cn.ralrotra.client3475370;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3475370.component.XListView;
import unnamed.AcceptCouponTask;
import unnamed.CouponAdapter;
import unnamed.CouponCodeSubmitListener;
import unnamed.CouponDrawTask;
import unnamed.CouponFirstPageLoader;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListResponse;
import unnamed.CouponPageLoader;
import unnamed.CouponReloadTask;
import unnamed.DataCallback;
import unnamed.DismissClickListener;
import unnamed.DismissCouponDialogListener;
import unnamed.RejectCouponTask;

/**
 * My coupons: the list (20 a page as it scrolls), a code to redeem in the list's header row, and
 * offered coupons to accept or reject. The loaders run on threads and post to the handler.
 */
public class MyCouponActivity extends BaseActivity implements XListView.OnLoadMoreListener {
    /**
     * Built in onCreate on the main thread, so the loader threads can hand results back to the UI
     * thread through it.
     */
    private CouponHandler handler;
    private ProgressDialog progressDialog;
    private XListView listView;
    private TextView emptyView;
    /**
     * After setInitialCoupons, coupons and initialCoupons name the same ArrayList until setCoupons
     * assigns a different one. Until then, a change made through either field shows in both.
     */
    private ArrayList coupons;
    private ArrayList initialCoupons;
    /**
     * Reset to 1 by loadData and loadCoupons and raised by onLoadMore; pageCount changes only
     * through setPageCount.
     */
    private int currentPage = 1;
    private int pageCount = 1;
    private CouponListResponse listResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new CouponHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        getLayoutInflater().inflate(R.layout.my_coupon, contentLayout);
        listView = (XListView) findViewById(R.id.coupon_list);
        emptyView = (TextView) findViewById(R.id.coupon_empty);
        // The header is added here, before refreshList sets the first adapter.
        Button header = new Button(this);
        header.setText(R.string.coupon_redeem);
        header.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showCodeDialog();
            }
        });
        listView.addHeaderView(header);
        listView.setOnItemClickListener(new CouponItemClickListener(this));
        listView.setOnLoadMoreListener(this);
        setDataCallback(new DataCallback() {
            public void onRefresh() {
                // The reload is posted rather than run directly, so it starts on the handler's
                // thread.
                handler.post(new CouponReloadTask(MyCouponActivity.this));
            }
        });
        // The first load starts as soon as the views are wired, and the list stays without an
        // adapter until refreshList runs.
        loadData(this);
    }

    /** The dialog that takes a coupon code. */
    void showCodeDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setTitle(R.string.coupon_redeem);
        dialog.setContentView(R.layout.coupon_code_dialog);
        EditText input = (EditText) dialog.findViewById(R.id.coupon_code_input);
        dialog.findViewById(R.id.coupon_code_ok).setOnClickListener(new CouponCodeSubmitListener(this, input, dialog));
        dialog.findViewById(R.id.coupon_code_cancel).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.show();
    }

    public void onLoadMore() {
        // The page is raised before the thread starts so the loader reads the next page number.
        // For example, after the first page (1), a scroll asks for page 2.
        currentPage++;
        new Thread(new CouponPageLoader(this)).start();
    }

    /** The first load: the first page, offers included. */
    public static void loadData(MyCouponActivity act) {
        // Both loaders start from page 1. Per its doc, this one also loads offers, while
        // loadCoupons reloads only the list.
        act.currentPage = 1;
        new Thread(new CouponFirstPageLoader(act)).start();
    }

    /** Loads the list again from its first page. */
    public static void loadCoupons(MyCouponActivity act) {
        act.currentPage = 1;
        new Thread(new CouponPageLoader(act)).start();
    }

    public static void refreshList(MyCouponActivity act) {
        act.listView.setVisibility(View.VISIBLE);
        act.emptyView.setVisibility(View.GONE);
        // A new adapter is built over whatever list coupons refers to at this moment.
        act.listView.setAdapter(new CouponAdapter(act, act, act.coupons));
        act.listView.stopLoadMore();
    }

    public static void drawCoupon(MyCouponActivity act, String code) {
        // The dialog is shown before the thread starts, and nothing in this class dismisses it.
        act.progressDialog.show();
        new Thread(new CouponDrawTask(act, code)).start();
    }

    /** Shows the coupon that a code gave; closing it reloads the list. */
    public static void onCouponDrawn(MyCouponActivity act, CouponItem coupon) {
        // This builds and shows a Dialog, so it has to run on the main thread. Loader threads must
        // reach it through the handler.
        Dialog dialog = new Dialog(act);
        dialog.setTitle(R.string.coupon_drawn);
        dialog.setContentView(R.layout.coupon_drawn_dialog);
        ((TextView) dialog.findViewById(R.id.coupon_drawn_title)).setText(coupon.title);
        dialog.findViewById(R.id.coupon_drawn_ok).setOnClickListener(new DismissCouponDialogListener(act, dialog));
        dialog.show();
    }

    /** Accepts the offer with this log id. */
    public static void acceptCoupon(MyCouponActivity act, int logId) {
        // Every call starts its own thread, so two quick taps send two requests for the same log
        // id.
        new Thread(new AcceptCouponTask(act, logId)).start();
    }

    /** Rejects the offer with this log id. */
    public static void rejectCoupon(MyCouponActivity act, int logId) {
        new Thread(new RejectCouponTask(act, logId)).start();
    }

    public static Context getContext(MyCouponActivity act) {
        return act;
    }

    public static CouponHandler getHandler(MyCouponActivity act) {
        return act.handler;
    }

    public static ProgressDialog getProgressDialog(MyCouponActivity act) {
        return act.progressDialog;
    }

    public static XListView getListView(MyCouponActivity act) {
        return act.listView;
    }

    public static TextView getEmptyView(MyCouponActivity act) {
        return act.emptyView;
    }

    public static ArrayList getCoupons(MyCouponActivity act) {
        return act.coupons;
    }

    public static void setCoupons(MyCouponActivity act, ArrayList coupons) {
        act.coupons = coupons;
    }

    public static ArrayList getInitialCoupons(MyCouponActivity act) {
        return act.initialCoupons;
    }

    /** The first page is also the list that rows are picked from. */
    public static void setInitialCoupons(MyCouponActivity act, ArrayList coupons) {
        // Both fields end up pointing at the one list object passed in.
        act.initialCoupons = coupons;
        act.coupons = coupons;
    }

    public static int getCurrentPage(MyCouponActivity act) {
        return act.currentPage;
    }

    public static void setCurrentPage(MyCouponActivity act, int page) {
        act.currentPage = page;
    }

    public static int getPageCount(MyCouponActivity act) {
        return act.pageCount;
    }

    public static void setPageCount(MyCouponActivity act, int count) {
        act.pageCount = count;
    }

    public static CouponListResponse getListResponse(MyCouponActivity act) {
        return act.listResponse;
    }

    public static void setListResponse(MyCouponActivity act, CouponListResponse response) {
        act.listResponse = response;
    }
}
