/*
 * Builds a ListView that fills itself with one order's detail. The constructor shows a loading
 * dialog and fetches the detail on a background thread. It posts the outcome through uiHandler, so
 * the adapter or the message alert is created on the UI thread. A failed status shows the server's
 * message, and an exception shows the generic load-failed text.
 */
package cn.ralrotra.client3475370.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.ListView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.OrderDetailInfo;
import unnamed.WeShopOrderDetailAdapter;

/**
 * One order's detail (action 200018; the parameter names the order): its goods with their
 * actions, then the receiver and the shop.
 */
public class WeShopOrderDetailPage extends ListView {
    private BaseActivity activity;
    /**
     * Handler() binds to the looper of the thread that builds the view, so the posted runnables
     * run there.
     */
    private Handler uiHandler = new Handler();
    private LoadingDialog loadingDialog;

    public WeShopOrderDetailPage(final BaseActivity act) {
        super(act);
        activity = act;
        loadingDialog = LoadingDialog.create(act);
        loadingDialog.show();
        new Thread() {
            public void run() {
                try {
                    final OrderDetailInfo detail = ApiClient.getOrderDetail(act, act.actionItem.actionParam);
                    uiHandler.post(new Runnable() {
                        public void run() {
                            if (detail.status.success) {
                                // The adapter gets this list and the loaded detail together; it is
                                // set only on a successful status.
                                setAdapter(new WeShopOrderDetailAdapter(WeShopOrderDetailPage.this, activity, detail));
                            } else {
                                showMessage(detail.status.message);
                            }
                        }
                    });
                } catch (Exception e) {
                    uiHandler.post(new Runnable() {
                        public void run() {
                            showMessage(activity.getString(R.string.load_failed));
                        }
                    });
                }
                // Reached after both the success and the exception paths, so the loading dialog is
                // closed whether the fetch returned or threw.
                loadingDialog.dismiss();
            }
        }.start();
    }

    /**
     * One-button info alert; the null listener means OK only closes the dialog.
     */
    void showMessage(String message) {
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.info).setMessage(message)
                .setNeutralButton(R.string.ok, null).show();
    }
}
