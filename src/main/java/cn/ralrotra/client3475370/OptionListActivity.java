package cn.ralrotra.client3475370;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The settings list (action 101, and the shop account's settings button): notices, account,
 * update check, logout, cache, about and exit. "HideAccount" leaves the account row out.
 */
public class OptionListActivity extends BaseActivity {
    public ListView listView;
    public boolean hideAccount;
    public boolean fromUserInfo;
    public Handler handler;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
        hideAccount = getIntent().getBooleanExtra("HideAccount", false);
        handler = new Handler();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        setTitleText(getString(R.string.menu_settings), null);
        contentLayout.removeAllViews();
        contentLayout.addView(new OptionListLayout(this, this));
    }

    public static void initList(OptionListActivity a) {
        String[] labels = a.getResources().getStringArray(R.array.option_labels);
        ArrayList<OptionItem> items = new ArrayList<OptionItem>();
        for (int i = 0; i < labels.length; i++) {
            if (i != 1 || !a.hideAccount) {
                items.add(new OptionItem(a, labels[i], i + 1));
            }
        }
        a.listView.setAdapter(new OptionListAdapter(a, a, items));
    }

    public static ProgressDialog getProgressDialog(OptionListActivity a) {
        return a.progressDialog;
    }
}
