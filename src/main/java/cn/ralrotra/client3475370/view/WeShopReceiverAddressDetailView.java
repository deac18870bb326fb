/*
 * Shows one receiver address read-only and offers edit and set-as-default actions through
 * ReceiverAddressEditClickListener and SetDefaultAddressClickListener. The shown values come from
 * ReceiverInfoResultHandler. That handler is registered for later activity results and also called
 * once directly with the launching intent, so the first fill and any refill take the same path.
 * The static accessors hand those helper classes the views, the loading dialog and the current
 * ReceiverInfo, which the handler can replace through setReceiverInfo.
 */
package cn.ralrotra.client3475370.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressEditClickListener;
import unnamed.ReceiverInfo;
import unnamed.ReceiverInfoResultHandler;
import unnamed.SetDefaultAddressClickListener;

/**
 * One receiver address (action 212, the address in the "ReceiverInfo" extra): its region, name,
 * address and phone; edit opens action 213, and "set as default" returns 10003.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
    private BaseActivity activity;
    private Handler uiHandler = new Handler();
    private LoadingDialog loadingDialog;
    private ReceiverInfo receiverInfo;
    /**
     * Slots 0 to 3 hold country, province, city and district, matching the ids array and the four
     * region getters.
     */
    private TextView[] regionViews = new TextView[4];
    private TextView nameView;
    private TextView addressView;
    private TextView phoneView;

    public WeShopReceiverAddressDetailView(BaseActivity act) {
        super(act);
        activity = act;
        LayoutInflater.from(act).inflate(R.layout.weshop_address_detail, this);
        loadingDialog = LoadingDialog.create(act);
        // The order of these ids decides which region word each slot shows; reordering them swaps
        // the texts on screen.
        int[] ids = {R.id.addr_detail_region0, R.id.addr_detail_region1, R.id.addr_detail_region2, R.id.addr_detail_region3};
        for (int n = 0; n < ids.length; n++) {
            regionViews[n] = (TextView) findViewById(ids[n]);
        }
        nameView = (TextView) findViewById(R.id.addr_detail_name);
        addressView = (TextView) findViewById(R.id.addr_detail_address);
        phoneView = (TextView) findViewById(R.id.addr_detail_phone);
        findViewById(R.id.addr_detail_edit).setOnClickListener(new ReceiverAddressEditClickListener(this));
        findViewById(R.id.addr_detail_default).setOnClickListener(new SetDefaultAddressClickListener(this));
        ReceiverInfoResultHandler resultHandler = new ReceiverInfoResultHandler(this);
        // Registered before the direct call that follows, so the same handler object serves both
        // the first fill and later results.
        act.addActivityResultCallback(resultHandler);
        // The address of the extra is shown as an edited one would be.
        resultHandler.onActivityResult(60234, 10001, act.getIntent());
    }

    public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopReceiverAddressDetailView view) {
        return view.uiHandler;
    }

    public static LoadingDialog getLoadingDialog(WeShopReceiverAddressDetailView view) {
        return view.loadingDialog;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
        return view.receiverInfo;
    }

    /**
     * Stores the address the handler last showed, so later calls to getReceiverInfo return that
     * one.
     */
    public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo info) {
        view.receiverInfo = info;
    }

    public static TextView getCountryView(WeShopReceiverAddressDetailView view) {
        return view.regionViews[0];
    }

    public static TextView getProvinceView(WeShopReceiverAddressDetailView view) {
        return view.regionViews[1];
    }

    public static TextView getCityView(WeShopReceiverAddressDetailView view) {
        return view.regionViews[2];
    }

    public static TextView getDistrictView(WeShopReceiverAddressDetailView view) {
        return view.regionViews[3];
    }

    public static TextView getNameView(WeShopReceiverAddressDetailView view) {
        return view.nameView;
    }

    public static TextView getAddressView(WeShopReceiverAddressDetailView view) {
        return view.addressView;
    }

    public static TextView getPhoneView(WeShopReceiverAddressDetailView view) {
        return view.phoneView;
    }
}
