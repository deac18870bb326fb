package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.MyApplication;

/** Asks the server once a run whether the shop user is logged in, for the detail page's buy. */
public final class WeShopDetailExtraTask extends AsyncTask {
    private final BaseActivity activity;

    public WeShopDetailExtraTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            return ApiClient.getUserInfo(activity);
        } catch (Exception e) {
            ApiClient.logError("AppDebug", "login state", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result != null) {
            // extraLoaded is set only once a reply arrives, whether or not the user turned out to
            // be logged in.
            MyApplication.loggedIn = ((UserInfoResult) result).status.success;
            MyApplication.extraLoaded = true;
        }
    }
}
