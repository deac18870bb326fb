/*
 * Builds the add-or-edit form for one receiver address and wires it to its helpers. A tap on the
 * region row goes to CityListLoadClickListener, the save button goes to
 * ReceiverAddressSaveClickListener, and activity results go to CityPickerResultListener. Those
 * classes reach the form's state only through the static accessors here, which take the view as
 * their first argument. In edit mode the constructor fills the fields from the intent; otherwise
 * it starts from an empty ReceiverInfo for the save path to fill.
 */
package cn.ralrotra.client3475370.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.CityListLoadClickListener;
import unnamed.CityPickerResultListener;
import unnamed.LoadingDialog;
import unnamed.NoOpDialogClickListener;
import unnamed.ReceiverAddressSaveClickListener;
import unnamed.ReceiverInfo;

/**
 * The address form: action 211 adds an address (IsFirst when it is the user's first), action 213
 * edits the one in the "ReceiverInfo" extra (IsModify). The region comes from the city picker.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
    /**
     * Public so other classes can show or dismiss it around the save request; one dialog is
     * created per form.
     */
    public LoadingDialog loadingDialog;
    private BaseActivity activity;
    /**
     * Bound to the looper of the thread that runs the constructor, so runnables posted to it run
     * on that thread.
     */
    private Handler uiHandler = new Handler();
    private boolean modify;
    private ReceiverInfo receiverInfo;
    /**
     * Null until setPreCities stores a list; nothing in this class fills it.
     */
    private ArrayList preCities;
    private TextView provinceText;
    private TextView cityText;
    private TextView districtText;
    private EditText postCodeEdit;
    private EditText addressEdit;
    private EditText nameEdit;
    private EditText mobileEdit;
    private CheckBox defaultCheck;

    public WeShopReceiverAddressAddView(BaseActivity act) {
        super(act);
        activity = act;
        LayoutInflater.from(act).inflate(R.layout.weshop_address_add, this);
        loadingDialog = LoadingDialog.create(act);
        provinceText = (TextView) findViewById(R.id.addr_add_province);
        cityText = (TextView) findViewById(R.id.addr_add_city);
        districtText = (TextView) findViewById(R.id.addr_add_district);
        postCodeEdit = (EditText) findViewById(R.id.addr_add_postcode);
        addressEdit = (EditText) findViewById(R.id.addr_add_address);
        nameEdit = (EditText) findViewById(R.id.addr_add_name);
        mobileEdit = (EditText) findViewById(R.id.addr_add_mobile);
        defaultCheck = (CheckBox) findViewById(R.id.addr_add_default);
        findViewById(R.id.addr_add_region).setOnClickListener(new CityListLoadClickListener(this));
        findViewById(R.id.addr_add_save).setOnClickListener(new ReceiverAddressSaveClickListener(this));
        act.addActivityResultCallback(new CityPickerResultListener(this));
        modify = act.getIntent().getBooleanExtra("IsModify", false);
        // IsFirst only seeds the checkbox; in edit mode the stored isDefault further down
        // overrides it.
        defaultCheck.setChecked(act.getIntent().getBooleanExtra("IsFirst", false));
        if (modify) {
            // Edit mode reads the ReceiverInfo extra; both branches assign receiverInfo, so the
            // save path always finds the field set.
            receiverInfo = (ReceiverInfo) act.getIntent().getSerializableExtra("ReceiverInfo");
            // The region is "country province city district".
            String[] parts = receiverInfo.region.split(" ");
            // The region must split into at least four words, because indexes 1 to 3 are read and
            // word 0 is skipped. For example, "A B C D" shows B as province, C as city and D as
            // district.
            provinceText.setText(parts[1]);
            cityText.setText(parts[2]);
            districtText.setText(parts[3]);
            postCodeEdit.setText(receiverInfo.postCode);
            addressEdit.setText(receiverInfo.address);
            nameEdit.setText(receiverInfo.receiverName);
            mobileEdit.setText(receiverInfo.mobileNumber);
            defaultCheck.setChecked(receiverInfo.isDefault);
        } else {
            receiverInfo = new ReceiverInfo();
        }
    }

    /**
     * Shows a dialog with one neutral OK button; the view is passed only to that button's
     * listener.
     */
    public static void showMessage(WeShopReceiverAddressAddView view, Context ctx, String message) {
        new AlertDialog.Builder(ctx).setIcon(R.drawable.alert_icon).setTitle(R.string.info).setMessage(message)
                .setNeutralButton(R.string.ok, new NoOpDialogClickListener(view)).show();
    }

    public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopReceiverAddressAddView view) {
        return view.uiHandler;
    }

    public static boolean isModify(WeShopReceiverAddressAddView view) {
        return view.modify;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
        return view.receiverInfo;
    }

    public static ArrayList getPreCities(WeShopReceiverAddressAddView view) {
        return view.preCities;
    }

    public static void setPreCities(WeShopReceiverAddressAddView view, ArrayList cities) {
        view.preCities = cities;
    }

    public static TextView getProvinceText(WeShopReceiverAddressAddView view) {
        return view.provinceText;
    }

    public static TextView getCityText(WeShopReceiverAddressAddView view) {
        return view.cityText;
    }

    public static TextView getDistrictText(WeShopReceiverAddressAddView view) {
        return view.districtText;
    }

    public static EditText getPostCodeEdit(WeShopReceiverAddressAddView view) {
        return view.postCodeEdit;
    }

    public static EditText getAddressEdit(WeShopReceiverAddressAddView view) {
        return view.addressEdit;
    }

    public static EditText getNameEdit(WeShopReceiverAddressAddView view) {
        return view.nameEdit;
    }

    public static EditText getMobileEdit(WeShopReceiverAddressAddView view) {
        return view.mobileEdit;
    }

    /**
     * Reads the checkbox at call time rather than a stored flag, so it reflects the user's last
     * tap.
     */
    public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
        return view.defaultCheck.isChecked();
    }
}
