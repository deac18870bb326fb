package cn.ralrotra.client3475370;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/** The account hub: change user name, change password, login, user info. */
public class ManageAccountActivity extends BaseActivity {
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This drops the view showScreen picked for the intent so that only the account layout
        // shows.
        contentLayout.removeAllViews();
        contentLayout.addView(new ManageAccountLayout(this, this));
    }
}
