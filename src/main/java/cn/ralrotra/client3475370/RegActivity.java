package cn.ralrotra.client3475370;

import android.os.Bundle;

import unnamed.RegLayout;

/** The passport registration; returns RESULT_OK once registered and logged in. */
public class RegActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared first, so only the registration layout is shown.
        contentLayout.removeAllViews();
        contentLayout.addView(new RegLayout(this, this));
    }
}
