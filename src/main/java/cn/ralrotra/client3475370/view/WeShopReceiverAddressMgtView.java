package cn.ralrotra.client3475370.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.AddressListInitTask;
import unnamed.AddressListLoader;
import unnamed.AddressListRefreshListener;
import unnamed.AddressListResult;
import unnamed.LoadingDialog;

/**
 * The user's receiver addresses (action 210). Opened with the list in the "ReceiverInfo" extra it
 * is the chooser of the cart and buy-now pages, and a row returns 10002 with its address; else it
 * loads the list itself and a row opens the address's detail. It reloads after an add (10003).
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
    private BaseActivity activity;
    private Handler uiHandler = new Handler();
    private LoadingDialog progressDialog;
    private Button newButton;
    private ListView listView;
    private AddressListResult addressList;
    private boolean chooser;

    public WeShopReceiverAddressMgtView(BaseActivity act) {
        super(act);
        activity = act;
        LayoutInflater.from(act).inflate(R.layout.weshop_address_list, this);
        progressDialog = LoadingDialog.create(act);
        newButton = (Button) findViewById(R.id.addr_new);
        listView = (ListView) findViewById(R.id.addr_list);
        // This stays registered for the activity's life, so it also fires in chooser mode.
        act.addActivityResultCallback(new AddressListRefreshListener(this));
        addressList = (AddressListResult) act.getIntent().getSerializableExtra("ReceiverInfo");
        // Chooser mode is decided once, here; the extra's list is used as is and never fetched.
        chooser = addressList != null;
        // This is posted, so it runs after the constructor returns. Without the extra, the list is
        // still null at that point until the loader sets it.
        showAddressList(this);
        if (!chooser) {
            // The fetch runs on a background thread; only a non-chooser view loads on its own.
            loadAddressList(this);
        }
    }

    /** Sets the list. */
    public static void setAddressList(WeShopReceiverAddressMgtView view, AddressListResult result) {
        view.addressList = result;
    }

    /** Loads the list again. */
    public static void loadAddressList(WeShopReceiverAddressMgtView view) {
        // Every call starts a new thread.
        new Thread(new AddressListLoader(view)).start();
    }

    public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
        return view.activity;
    }

    /** Shows the list, on the UI thread. */
    public static void showAddressList(WeShopReceiverAddressMgtView view) {
        // Callers on worker threads use this, since the task touches views.
        view.uiHandler.post(new AddressListInitTask(view));
    }

    public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
        return view.progressDialog;
    }

    public static Button getNewButton(WeShopReceiverAddressMgtView view) {
        return view.newButton;
    }

    public static ListView getListView(WeShopReceiverAddressMgtView view) {
        return view.listView;
    }

    public static AddressListResult getAddressList(WeShopReceiverAddressMgtView view) {
        return view.addressList;
    }

    public static boolean isChooser(WeShopReceiverAddressMgtView view) {
        return view.chooser;
    }
}
