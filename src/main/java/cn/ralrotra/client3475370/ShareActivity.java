/*
 * Lists four fixed share targets, tagged 1 to 4, in a plain ListView filled by ShareAdapter, and
 * sends taps to ShareItemClickListener. The string extras are read once in onCreate, with missing
 * values turned into empty strings. The click listener and the work it starts use the static
 * accessors to read and write the sharing flag, progress dialog, share result and handler.
 * showMessage closes any progress dialog before showing an info dialog whose OK button goes to
 * ShareDialogClickListener.
 */
package cn.ralrotra.client3475370;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ShareAdapter;
import unnamed.ShareDialogClickListener;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;
import unnamed.ShareResult;

/**
 * The share targets of an action (extras ActionItem, Title, ImageURL). A target is shared through
 * the server (ShareTask), whose answer is the form to send; the WeChat ones need the WeChat app.
 */
public class ShareActivity extends Activity {
    /**
     * getShareItems returns this same list instance, the one handed to the adapter.
     */
    private final ArrayList shareItems = new ArrayList();
    /**
     * Created while the activity is being constructed on the main thread, so posts to it run on
     * the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Stays null until setProgressDialog assigns one, which is why showMessage checks it.
     */
    private LoadingDialog progressDialog;
    private boolean sharing;
    private ActionItem actionItem;
    private String shareTitle;
    private String imageUrl;
    private String description = "";
    private ShareResult shareResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.appManager.addActivity(this);
        setTitle(R.string.share_title);
        // A missing extra yields null here. The cast accepts null, so getActionItem can return
        // null.
        actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        // extra maps a missing value to "", so getShareTitle and getImageUrl never return null.
        shareTitle = extra("Title");
        imageUrl = extra("ImageURL");
        // The last argument numbers the targets in list order. For example, the third row (Weibo)
        // carries 3.
        shareItems.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat), 1));
        shareItems.add(new ShareItem(this, R.drawable.share_moments, getString(R.string.share_moments), 2));
        shareItems.add(new ShareItem(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
        shareItems.add(new ShareItem(this, R.drawable.share_qzone, getString(R.string.share_qzone), 4));
        ListView list = new ListView(this);
        list.setAdapter(new ShareAdapter(this, this, shareItems));
        list.setOnItemClickListener(new ShareItemClickListener(this));
        setContentView(list);
    }

    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    /** Closes the progress dialog, if any, and shows the message. */
    public static void showMessage(ShareActivity act, Context ctx, String message) {
        if (act.progressDialog != null) {
            act.progressDialog.dismiss();
        }
        // The builder uses ctx, not act. An AlertDialog shown from a non-activity context has no
        // window token and fails, so callers should pass an activity.
        new AlertDialog.Builder(ctx).setTitle(R.string.info).setMessage(message)
                .setPositiveButton(R.string.ok, new ShareDialogClickListener(act)).show();
    }

    public static ArrayList getShareItems(ShareActivity act) {
        return act.shareItems;
    }

    public static LoadingDialog getProgressDialog(ShareActivity act) {
        return act.progressDialog;
    }

    public static void setProgressDialog(ShareActivity act, LoadingDialog dialog) {
        act.progressDialog = dialog;
    }

    public static boolean isSharing(ShareActivity act) {
        return act.sharing;
    }

    public static void setSharing(ShareActivity act, boolean sharing) {
        act.sharing = sharing;
    }

    public static ActionItem getActionItem(ShareActivity act) {
        return act.actionItem;
    }

    public static String getShareTitle(ShareActivity act) {
        return act.shareTitle;
    }

    public static String getImageUrl(ShareActivity act) {
        return act.imageUrl;
    }

    public static String getDescription(ShareActivity act) {
        return act.description;
    }

    public static ShareResult getShareResult(ShareActivity act) {
        return act.shareResult;
    }

    public static void setShareResult(ShareActivity act, ShareResult result) {
        act.shareResult = result;
    }

    public static Handler getHandler(ShareActivity act) {
        return act.handler;
    }
}
