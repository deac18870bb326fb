/*
 * Builds the settings screen. onCreate reads the "isFromUserInfo" and "HideAccount" extras, makes
 * a main-thread handler and a progress dialog, and replaces the content area with an
 * OptionListLayout given this activity. onCreate never assigns listView. initList calls setAdapter
 * on it, so listView must be set before initList runs.
 */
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
        // The base class's content is cleared, so only the option layout is shown.
        contentLayout.removeAllViews();
        contentLayout.addView(new OptionListLayout(this, this));
    }

    public static void initList(OptionListActivity activity) {
        String[] labels = activity.getResources().getStringArray(R.array.option_labels);
        ArrayList<OptionItem> items = new ArrayList<OptionItem>();
        for (int i = 0; i < labels.length; i++) {
            // Only the second label is skipped, and ids stay tied to the label's position. For
            // example, with labels A, B and C and hideAccount set, the items are A with id 1 and C
            // with id 3.
            if (i != 1 || !activity.hideAccount) {
                items.add(new OptionItem(activity, labels[i], i + 1));
            }
        }
        activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
    }

    public static ProgressDialog getProgressDialog(OptionListActivity activity) {
        return activity.progressDialog;
    }
}
