package cn.ralrotra.client3475370;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;

import unnamed.DelayedFlagResetTask;
import unnamed.MapGeneralListener;
import unnamed.ShopUser;

/** The application: global state and the stack of open activities (appManager). */
public class MyApplication extends Application {
    public static MyApplication instance;
    /**
     * The same object as instance; both stay null until onCreate runs.
     */
    public static MyApplication appManager;
    public static Activity currentActivity;
    public static Context currentContext;
    /** The shop user after the phone login. */
    public static ShopUser userInfo;
    public static boolean loggedIn;
    public static boolean extraLoaded;
    public static String firstLinkUrl = "";
    public static String secondLinkUrl = "";
    public static IWXAPI wxApi;
    /** The Baidu map engine, set up at the start. */
    public static BMapManager mapManager;

    public boolean permissionOk = true;
    /**
     * Filled by addActivity; only exit() empties it, so a finished activity stays listed until
     * then.
     */
    private final ArrayList<Activity> activities = new ArrayList<Activity>();
    /** Set by a first back press at the root; a second one within 2 s exits. */
    private boolean exitPending;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appManager = this;
        currentContext = this;
        wxApi = new IWXAPI();
        mapManager = new BMapManager(this);
        // The map key comes from resources; the engine is ready only after this call.
        mapManager.init(getString(R.string.map_key), new MapGeneralListener());
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Back at the root: the first press asks for a second, which exits. */
    public void handleBack() {
        if (exitPending) {
            exit();
        } else {
            // The flag is set before the reset task is posted; for 2000 ms after that, a second
            // press exits.
            setExitPending(this, true);
            Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
            new Handler(getMainLooper()).postDelayed(new DelayedFlagResetTask(this), 2000);
        }
    }

    /** Closes every open activity. */
    public void exit() {
        // The list is cleared only after the loop, so it is never changed while it is walked.
        for (Activity activity : activities) {
            activity.finish();
        }
        // After this, a later exit() finishes only activities added since.
        activities.clear();
    }

    public static void setExitPending(MyApplication app, boolean exitPending) {
        app.exitPending = exitPending;
    }
}
