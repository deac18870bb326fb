/*
 * Registers a new account: it builds the UserReg request URL, sends it through HttpClient and
 * parses the reply as an ApiResponse. On success it saves the login string and finishes the
 * registration activity with RESULT_OK. Server refusals and exceptions are reported through
 * runnables posted to the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3475370.RegActivity;

import java.net.URLEncoder;

final class RegTask implements Runnable {
    private RegController controller;
    private String userName;
    private String password;
    private String phone;
    private String email;

    RegTask(RegController controller, String userName, String password, String phone, String email) {
        this.controller = controller;
        this.userName = userName;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public final void run() {
        try {
            RegActivity activity = controller.parent.activity;

            String api = ApiConfig.getServerUrl(activity, "") + "/passport/UserReg." + ApiConfig.pageExtension;
            // URLEncoder.encode with one argument uses the platform default charset.
            api += "?UserName=" + URLEncoder.encode(userName);
            api += "&PassWord=" + URLEncoder.encode(password);
            api += ApiConfig.getCommonParams(activity);
            // Phone and email are added only when non-empty, so the server gets no parameter at
            // all rather than an empty one.
            if (phone != null && !phone.equals("")) {
                api += "&UserPhone=" + URLEncoder.encode(phone);
            }
            if (email != null && !email.equals("")) {
                api += "&UserEmail=" + URLEncoder.encode(email);
            }

            ApiResponse reg = new ApiResponse(HttpClient.request(activity, api, 0, false, true));
            if (reg.status.success) {
                // The login string goes both into the static ApiConfig.loginStr for this process
                // and into the "login" preferences for later launches.
                ApiConfig.loginStr = reg.loginStr;

                SharedPreferences.Editor editor = controller.parent.activity.getSharedPreferences(
                        "login",
                        Context.MODE_PRIVATE
                ).edit();
                editor.putString("loginstr", reg.loginStr);
                editor.putString("username", userName);
                // The password is stored as an empty string; UserInfoView shows its hidden text
                // for an empty value.
                editor.putString("password", "");
                editor.commit();
                controller.parent.activity.setResult(Activity.RESULT_OK);
                controller.parent.activity.finish();
            } else {
                activity.runOnUiThread(new RegFailedRunnable(activity, reg));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including network and parse errors, ends here and is reported on the
            // UI thread.
            controller.parent.activity.runOnUiThread(new RegErrorRunnable(controller.parent.activity));
        }
    }
}
