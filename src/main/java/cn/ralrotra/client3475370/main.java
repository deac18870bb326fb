package cn.ralrotra.client3475370;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.push.TuisongService;
import unnamed.ActionHolder;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ApiConfig;
import unnamed.RootConfig;

/**
 * The launcher: fetches the root configuration from the server and shows its root actions, each
 * opened through ActionLauncher. Going home from any screen comes back here (singleTop); the
 * "RELOAD" extra fetches the configuration again.
 */
public class main extends BaseActivity {
    private final State state = new State();
    private LinearLayout actionList;
    /** The web app (HtmlModeActivity) runs over this screen. */
    private boolean webApp;

    /** What actions of type 260 read: the root configuration's enabled flag. */
    public static final class State {
        public boolean enabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login string is empty when no login is stored. The length check below treats that as
        // logged out.
        ApiConfig.loginStr = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
        // new-content notices of a logged-in user: the polling or the push service, as after boot
        if (getSharedPreferences("cn.ralrotra.client3475370_preferences", MODE_PRIVATE)
                .getBoolean("bgnotification", getString(R.string.config_bgtip).equals("1")) && ApiConfig.loginStr.length() > 0) {
            // A service starts only if it is not already running. A method other than http or
            // socket starts neither.
            if (getString(R.string.bg_tip_method).equals("http") && !isServiceRunning(this, CheckNewService.class.getName())) {
                startService(new Intent(this, CheckNewService.class));
            } else if (getString(R.string.bg_tip_method).equals("socket") && !isServiceRunning(this, TuisongService.class.getName())) {
                startService(new Intent(this, TuisongService.class));
            }
        }
        setTitleText(getString(R.string.app_title), null);
        ScrollView scroll = new ScrollView(this);
        actionList = new LinearLayout(this);
        actionList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(actionList);
        contentLayout.addView(scroll, new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
        load();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("RELOAD", false) || webApp) {
            // the web app's home (result 7) opens it again, as RELOAD (result 8) does
            webApp = false;
            load();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the web app closed itself: this screen beneath it closes too
        if (webApp) {
            finish();
        }
    }

    @Override
    public void refresh() {
        load();
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the app manager instead of simply closing this screen.
        MyApplication.appManager.handleBack();
    }

    private void load() {
        new RootLoadTask(this).execute();
    }

    void show(RootConfig config) {
        if (config.webMode) {
            // a web app starts in HtmlModeActivity over this screen, which stays beneath it
            // so that the web app's results 7 and 8 (CLEAR_TOP) come back here
            Intent web = new Intent(this, HtmlModeActivity.class);
            web.putExtra("WebModeInfo", config.webModeInfo);
            web.putExtra("advInfo", config.advInfo);
            startActivity(web);
            // The flag is set only after the web app has started. On the CLEAR_TOP return,
            // onNewIntent clears it before onResume runs, so only a plain return (the web app
            // finished) closes this screen.
            webApp = true;
            return;
        }
        state.enabled = config.enabled;
        MyApplication.firstLinkUrl = config.firstLinkUrl;
        MyApplication.secondLinkUrl = config.secondLinkUrl;
        // An empty title keeps the app title set in onCreate.
        if (config.title.length() > 0) {
            setTitleText(config.title, null);
        }
        // The old rows are cleared so a reload replaces them instead of adding a second set.
        actionList.removeAllViews();
        ActionHolder holder = new ActionHolder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (ActionItem item : config.actions) {
            View row = inflater.inflate(R.layout.root_item, actionList, false);
            ((TextView) row.findViewById(R.id.root_item_title)).setText(item.title);
            imageLoader.display(this, item.iconUrl, (ImageView) row.findViewById(R.id.root_item_icon), 96, 96, null, 0);
            holder.bind(row, item);
            actionList.addView(row);
        }
    }

    public static State getState(main page) {
        return page.state;
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. The class name must match exactly.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** Fetches the root configuration off the UI thread. */
    static final class RootLoadTask extends AsyncTask<Object, Object, Object> {
        private final main page;

        RootLoadTask(main page) {
            this.page = page;
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                return ApiClient.getRootConfig(page);
            } catch (Exception e) {
                ApiClient.logError("AppDebug", "root configuration", e);
                // The exception itself is returned so that onPostExecute can tell a failed fetch
                // from a refusal by the server.
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            // There are three outcomes. A successful config is shown, a refused one shows the
            // server's message, and a thrown error shows load_failed.
            if (result instanceof RootConfig && ((RootConfig) result).status.success) {
                page.show((RootConfig) result);
            } else if (result instanceof RootConfig) {
                ActionLauncher.showError(page, ((RootConfig) result).status.message, ((RootConfig) result).status);
            } else {
                ActionLauncher.showError(page, page.getString(R.string.load_failed), null);
            }
        }
    }
}
