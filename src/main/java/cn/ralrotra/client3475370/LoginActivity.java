package cn.ralrotra.client3475370;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

/** The passport login: user name and password; returns RESULT_OK once logged in. */
public class LoginActivity extends BaseActivity {
    /**
     * The handler is made with the activity, on the UI thread, so whatever is posted to it runs
     * there.
     */
    private Handler handler = new Handler();

    public static Handler getHandler(LoginActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This drops whatever showScreen added for the intent's action before adding the login
        // layout.
        contentLayout.removeAllViews();
        contentLayout.addView(new LoginLayout(this, this));
    }
}
