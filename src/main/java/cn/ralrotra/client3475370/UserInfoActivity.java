package cn.ralrotra.client3475370;

import android.os.Bundle;

import unnamed.UserInfoView;

/** The stored user, with logout (result 1) or login and registration. */
public class UserInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared first, so only the user view is shown.
        contentLayout.removeAllViews();
        contentLayout.addView(new UserInfoView(this, this));
    }
}
