/*
 * Builds the user info screen from the "login" preferences: it inflates user_info into itself,
 * sets the activity title and shows the saved username and password. The login row shows a hint
 * when no login string is stored, and it gets a click listener that holds the login string read at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
    final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity activity, Context context) {
        super(context);

        this.activity = activity;

        inflate(context, R.layout.user_info, this);
        activity.setTitleText(getResources().getString(R.string.user_info_header), null);

        SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        String username = prefs.getString("username", "");
        String password = prefs.getString("password", "");
        TextView usernameView = (TextView) findViewById(R.id.user_info_username);
        usernameView.setText(activity.getString(R.string.user_info_username) + "\uff1a" + username);
        TextView passwordView = (TextView) findViewById(R.id.user_info_password);
        // An empty saved password, the value RegTask stores, is shown as the hidden text rather
        // than left blank.
        passwordView.setText(activity.getString(R.string.user_info_password) + "\uff1a"
                + ("".equals(password) ? activity.getString(R.string.user_info_password_hidden) : password));

        TextView loginView = (TextView) findViewById(R.id.user_info_login);
        String loginStr = activity.getSharedPreferences(
                "login",
                Context.MODE_PRIVATE
        ).getString("loginstr", "");
        // With a stored login string, the row keeps whatever text the layout gives it.
        if (loginStr.equals("")) {
            loginView.setText(getResources().getString(R.string.user_info_login_hint));
        }
        // The listener keeps the value read now, so a login string saved later is not seen until
        // the view is rebuilt.
        loginView.setOnClickListener(new UserInfoLoginClickListener(this, activity, loginStr));
    }
}
