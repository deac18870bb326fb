/*
 * Shows a person's page as a WebView whose HTML is the escaped name in a heading, followed by the
 * page's own HTML. init builds the progress dialog, the load runnable and the WebView, registers
 * refresh and dismiss callbacks on the activity, and shows the page it was given. reload runs the
 * load runnable on a new thread with the progress dialog up, and showStatus takes the dialog down
 * again on failure. The static accessors give the helper classes access to the private state.
 */
package cn.ralrotra.client3475370.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.HtmlPage;
import unnamed.PersonDetailLoadRunnable;
import unnamed.PersonDetailRefreshListener;
import unnamed.PersonDetailReloadListener;
import unnamed.StatusResult;
import unnamed.WebHtmlRunnable;

/** A person's page (content type 301): the name over the page's HTML. */
public class PersonDetailPageView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem node;
    private HtmlPage detailData;
    /**
     * Created with no looper argument, so showDetail's runnable runs on the looper of the thread
     * that built the view.
     */
    private final Handler handler = new Handler();
    private boolean loading;
    private ProgressDialog progressDialog;
    private PersonDetailLoadRunnable loadRunnable;
    private WebView webView;

    public PersonDetailPageView(Context context) {
        super(context);
    }

    public void init(BaseActivity act, ActionItem item, HtmlPage page) {
        activity = act;
        node = item;
        detailData = page;
        // init must run before reload or showStatus, which use the dialog and runnable made here.
        progressDialog = new ProgressDialog(act);
        progressDialog.setMessage(act.getString(R.string.loading));
        loadRunnable = new PersonDetailLoadRunnable(this);
        webView = new WebView(act);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        act.setDataCallback(new PersonDetailRefreshListener(this));
        act.setDismissCallback(new PersonDetailReloadListener(this));
        // The given page is shown at once; detailData is already set above.
        showDetail(this, act, page.person.name);
    }

    /** A failed status, with its actions, in place of the progress dialog. */
    public void showStatus(Activity act, StatusResult result) {
        loading = false;
        progressDialog.dismiss();
        ActionLauncher.showError(act, result.message, result);
    }

    /** Shows the person's name over the page's HTML; any thread. */
    public static void showDetail(PersonDetailPageView v, BaseActivity act, String name) {
        // The HTML is built here on the calling thread, so it uses detailData as it is at this
        // moment; only loading it into the WebView is posted. The name is escaped and the page
        // HTML is not: "A&B" becomes <h2>A&amp;B</h2>.
        v.handler.post(new WebHtmlRunnable(v.webView, "<h2>" + TextUtils.htmlEncode(name) + "</h2>"
                + v.detailData.content.html));
    }

    public static void reload(PersonDetailPageView v, BaseActivity act) {
        // Unlike showStatus, this neither reads nor sets loading.
        v.progressDialog.show();
        new Thread(v.loadRunnable).start();
    }

    public static BaseActivity getActivity(PersonDetailPageView v) {
        return v.activity;
    }

    public static ActionItem getNode(PersonDetailPageView v) {
        return v.node;
    }

    public static HtmlPage getDetailData(PersonDetailPageView v) {
        return v.detailData;
    }

    public static void setDetailData(PersonDetailPageView v, HtmlPage page) {
        v.detailData = page;
    }

    public static Handler getHandler(PersonDetailPageView v) {
        return v.handler;
    }

    public static boolean isLoading(PersonDetailPageView v) {
        return v.loading;
    }

    public static void setLoading(PersonDetailPageView v, boolean loading) {
        v.loading = loading;
    }

    public static ProgressDialog getProgressDialog(PersonDetailPageView v) {
        return v.progressDialog;
    }

    public static PersonDetailLoadRunnable getLoadRunnable(PersonDetailPageView v) {
        return v.loadRunnable;
    }
}
