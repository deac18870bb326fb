/*
 * Hosts two layers in one FrameLayout: a scrolling vertical LinearLayout that ModuleRenderer
 * fills, and a JavaScript-enabled WebView added after it. bindPage stores the item's host and
 * parameter for later requests, registers refresh and dismiss callbacks on the activity, and draws
 * the given page data at once. Reloads run the single loadRunnable on a new thread, guarded by the
 * volatile loading flag, and the page reaches the screen through runnables posted to a main-looper
 * handler. The static accessors give those helpers access to the private state.
 */
package cn.ralrotra.client3475370.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ModulePageChoiceListener;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageInfo;
import unnamed.ModulePageLoadRunnable;
import unnamed.ModulePageRefreshListener;
import unnamed.ModulePageReloadListener;
import unnamed.ModulePageUpdateRunnable;
import unnamed.ModulePageWebViewClient;
import unnamed.ModuleRenderer;
import unnamed.StatusResult;

/**
 * A module page: the server's HTML in a WebView, or the native module layout (its actions on its
 * background colour and picture) when the HTML is empty. It loads again through queryModulePage
 * with the host and parameter it was opened with; a failed load shows the status with its actions
 * and a retry.
 */
public class ModulePageView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem item;
    /**
     * volatile because both a load thread and the UI thread use it; reload reads it and showStatus
     * clears it.
     */
    private volatile boolean loading;
    private ModulePageInfo pageData;
    /** queryModulePage's host argument: the action's host. */
    private String moduleId;
    private String requestParam;
    /**
     * Main looper, so showPage's runnable runs on the UI thread whoever calls it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private LoadingDialog progressDialog;
    /**
     * One runnable, started on a new Thread by each reload.
     */
    private ModulePageLoadRunnable loadRunnable = new ModulePageLoadRunnable(this);
    private LinearLayout contentLayout;
    private WebView webView;
    private ModuleRenderer moduleRenderer;

    public ModulePageView(Context context) {
        super(context);
        ScrollView scroll = new ScrollView(context);
        // Lets the native layout stretch to the full height when its content is shorter than the
        // screen.
        scroll.setFillViewport(true);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ModulePageWebViewClient(this));
        webView.setDownloadListener(new ModulePageDownloadListener(this));
        // Added after the scroll view, so it is drawn above it when both are visible.
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        moduleRenderer = new ModuleRenderer(contentLayout);
    }

    /** Shows the page that ModulePageTask loaded. */
    public void bindPage(BaseActivity act, ActionItem item, ModulePageInfo info) {
        this.activity = act;
        this.item = item;
        // Host and parameter are kept so that every reload asks for the same page.
        this.moduleId = item.host;
        this.requestParam = item.actionParam;
        // Created here, so showStatus and reload need bindPage to have run first.
        this.progressDialog = LoadingDialog.create(act);
        act.setDataCallback(new ModulePageRefreshListener(this));
        act.setDismissCallback(new ModulePageReloadListener(this));
        // Marked as loading while the given page is drawn; pageData is set before the runnable
        // reads it, and run is called directly on this thread.
        loading = true;
        pageData = info;
        new ModulePageUpdateRunnable(this).run();
    }

    /** A failed load: the status's message over its actions and, unless noRetry, a retry. */
    public void showStatus(Activity act, StatusResult status) {
        loading = false;
        progressDialog.dismiss();
        // There is no cancel row. For example, 2 actions without noRetry give 3 rows: action 0,
        // action 1, retry; with noRetry there are only the 2 actions.
        CharSequence[] items = new CharSequence[status.actions.size() + (status.noRetry ? 0 : 1)];
        for (int i = 0; i < status.actions.size(); i++) {
            items[i] = status.actions.get(i).title;
        }
        if (!status.noRetry) {
            // Retry takes the last slot, right after the actions.
            items[items.length - 1] = act.getString(R.string.dialog_retry);
        }
        // The dialog is shown directly rather than posted, so this must be called on the UI
        // thread.
        new AlertDialog.Builder(act).setTitle(status.message)
                .setItems(items, new ModulePageChoiceListener(this, status, act, items)).show();
    }

    public static BaseActivity getActivity(ModulePageView view) {
        return view.activity;
    }

    public static boolean isLoading(ModulePageView view) {
        return view.loading;
    }

    public static void setLoading(ModulePageView view, boolean loading) {
        view.loading = loading;
    }

    public static ModulePageInfo getPageData(ModulePageView view) {
        return view.pageData;
    }

    public static void setPageData(ModulePageView view, ModulePageInfo info) {
        view.pageData = info;
    }

    public static String getModuleId(ModulePageView view) {
        return view.moduleId;
    }

    public static String getRequestParam(ModulePageView view) {
        return view.requestParam;
    }

    public static Handler getHandler(ModulePageView view) {
        return view.handler;
    }

    public static LoadingDialog getProgressDialog(ModulePageView view) {
        return view.progressDialog;
    }

    public static ModulePageLoadRunnable getLoadRunnable(ModulePageView view) {
        return view.loadRunnable;
    }

    public static LinearLayout getContentLayout(ModulePageView view) {
        return view.contentLayout;
    }

    public static WebView getWebView(ModulePageView view) {
        return view.webView;
    }

    public static ModuleRenderer getModuleRenderer(ModulePageView view) {
        return view.moduleRenderer;
    }

    /** Shows the page data on the UI thread. */
    public static void showPage(ModulePageView view) {
        view.handler.post(new ModulePageUpdateRunnable(view));
    }

    /** Draws the page again. */
    public static void refreshDisplay(ModulePageView view) {
        view.invalidate();
    }

    /** Fetches the page again, unless a load is running. */
    public static void reload(ModulePageView view) {
        // Nothing happens while loading is true; reload does not set the flag itself.
        if (!view.loading) {
            view.progressDialog.show();
            new Thread(view.loadRunnable).start();
        }
    }
}
