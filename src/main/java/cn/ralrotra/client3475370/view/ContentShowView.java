/*
 * Shows one article in a WebView and keeps the reader's navigation in two stacks: the top of
 * historyback is the entry on screen, back moves it onto historyforward, and forward moves it
 * back. init wires the buttons and the touch, scroll and download listeners to this view,
 * registers data and dismiss callbacks on the activity, and then runs the first display with the
 * page it was given. Content entries are fetched again on a worker thread by the single
 * loadContent task, while web entries load straight into the WebView. getHtml wraps the collected
 * webcontent in the reader's night, picture and text-size settings.
 */
package cn.ralrotra.client3475370.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.ActionItem;
import unnamed.BackButtonListener;
import unnamed.CloseMenuListener;
import unnamed.ContentActionDialogListener;
import unnamed.ContentInfoCallback;
import unnamed.ContentLoadTask;
import unnamed.ContentLoadedRunnable;
import unnamed.ContentPageScrollListener;
import unnamed.ContentRefreshTask;
import unnamed.ContentReloadCallback;
import unnamed.ContentShowMenuHelper;
import unnamed.ContentTouchListener;
import unnamed.ContentFloatBackTouchListener;
import unnamed.DialogShowRunnable;
import unnamed.FileDownloadListener;
import unnamed.ForwardButtonListener;
import unnamed.HistoryItem;
import unnamed.HtmlPage;
import unnamed.NightModeMenuListener;
import unnamed.NoOptimizeMenuListener;
import unnamed.OpenInBrowserMenuListener;
import unnamed.OptionsMenuClickListener;
import unnamed.RefreshButtonListener;
import unnamed.ShareButtonListener;
import unnamed.ShowImageMenuListener;
import unnamed.StatusResult;
import unnamed.TextSizeMenuListener;

/**
 * The article viewer: the page's HTML in a WebView with its own back and forward history, a
 * toolbar, a floating back button and menu button, the next pages appended as the reader scrolls to
 * the end, and the reading settings of prefs "htmlshow" (NightMode, NoOptimize, ShowImg, txtSize).
 */
public class ContentShowView extends RelativeLayout {
    public BaseActivity context;
    public ActionItem actionItem;
    /** The content's source id; "reload:" links change it. */
    public String url = "";
    public String NavID = "";
    /**
     * Set to "1" by refresh just before its load thread starts.
     */
    public String Refresh = "0";
    public String OrgURL = "";
    public String webUrl;
    /**
     * Page number of the content; show and refresh both put it back to 1 before a fresh load.
     */
    public int CurrentPage = 1;
    /**
     * Set by init to 40 less than the activity's screenWidth.
     */
    public int screenwidth;
    public int screenHeight;
    public int webviewtool_y;
    public float x1;
    public float x2;
    public boolean loading;
    public boolean NightMode;
    public boolean IsOrgURL;
    public boolean canscroll;
    public boolean change;
    public SharedPreferences prefs;
    public HtmlPage contentshowInfo;
    /**
     * The loaded pages' HTML; getHtml puts it into the body as it is, after the style block.
     */
    public StringBuilder webcontent = new StringBuilder();
    public WebView webView;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * view; GetActionDialog uses it to show its dialog from any thread.
     */
    public Handler mHandler = new Handler();
    public ProgressDialog progressDialog;
    public AlertDialog dialog;
    /**
     * The same instance is handed to every Thread that show and refresh start.
     */
    public ContentRefreshTask loadContent = new ContentRefreshTask(this);
    /**
     * Its top is the entry on screen, which back and forward both rely on.
     */
    public Stack<HistoryItem> historyback = new Stack<HistoryItem>();
    /**
     * Entries left behind by back and restored by forward; forward does nothing while it is empty.
     */
    public Stack<HistoryItem> historyforward = new Stack<HistoryItem>();
    public View toolbar;
    public View menu;
    public View goback;
    public ImageView forward;
    /**
     * Not assigned here; reloadMenu needs it set before it is called.
     */
    public Menu mMenu;

    public ContentShowView(Context context) {
        super(context);
    }

    public void init(BaseActivity act, ActionItem item, HtmlPage page) {
        context = act;
        actionItem = item;
        url = item.sourceId;
        // Settings are read first, because NightMode is taken from them here and getHtml and
        // reloadMenu read prefs later.
        prefs = act.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        NightMode = prefs.getBoolean("NightMode", false);
        screenwidth = act.screenWidth - 40;
        screenHeight = act.getResources().getDisplayMetrics().heightPixels;
        // Built once and reused by every show and refresh.
        progressDialog = new ProgressDialog(act);
        progressDialog.setMessage(act.getString(R.string.loading));
        // The layout is inflated into this view first, because every findViewById below depends on
        // it.
        LayoutInflater.from(act).inflate(R.layout.content_show, this);
        webView = (WebView) findViewById(R.id.web_view);
        webView.setDownloadListener(new FileDownloadListener(this));
        webView.setOnTouchListener(new ContentTouchListener(this, item));
        webView.setOnScrollChangeListener(new ContentPageScrollListener(this));
        toolbar = findViewById(R.id.toolbar_layout);
        findViewById(R.id.back_button).setOnClickListener(new BackButtonListener(this));
        forward = (ImageView) findViewById(R.id.forward_button);
        forward.setOnClickListener(new ForwardButtonListener(this));
        findViewById(R.id.refresh_button).setOnClickListener(new RefreshButtonListener(this));
        findViewById(R.id.share_button).setOnClickListener(new ShareButtonListener(this, item, page));
        goback = findViewById(R.id.float_back);
        goback.setOnTouchListener(new ContentFloatBackTouchListener(this));
        menu = findViewById(R.id.float_menu);
        menu.setOnClickListener(new OptionsMenuClickListener(act));
        act.menuHelper = new ContentShowMenuHelper(this);
        act.setDataCallback(new ContentInfoCallback(this));
        act.setDismissCallback(new ContentReloadCallback(this));
        // Set before the first display below runs.
        contentshowInfo = page;
        // run is called directly, so the first display happens on the calling thread rather than
        // on a worker.
        new ContentLoadedRunnable(loadContent).run();
    }

    /** The page as shown: the loaded pages in the night, picture and text size settings. */
    public String getHtml() {
        // Trace: the default TextAppearance_Small gives 14px, TextAppearance_Medium gives 18px,
        // and any other stored style gives 22px.
        int txtSize = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
        String fontSize = txtSize == android.R.style.TextAppearance_Small ? "14px"
                : txtSize == android.R.style.TextAppearance_Medium ? "18px" : "22px";
        // NightMode adds a black background with grey text; ShowImg 0 hides every img, and its
        // default of 1 keeps them.
        return "<html><head><meta charset=\"utf-8\"><style>body{font-size:" + fontSize + ";"
                + (NightMode ? "background:#000;color:#ccc;" : "") + "}"
                + (prefs.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "") + "</style></head><body>"
                + webcontent + "</body></html>";
    }

    public void back() {
        // Callers need at least two entries on historyback: pop takes the entry on screen and peek
        // reads the one to show next.
        historyforward.push(historyback.pop());
        show(historyback.peek());
    }

    public void forward() {
        if (!historyforward.isEmpty()) {
            historyback.push(historyforward.pop());
            show(historyback.peek());
        }
    }

    /** A content page is fetched again at its first page; a web address is loaded. */
    private void show(HistoryItem item) {
        // Both kinds of entry clear IsOrgURL.
        IsOrgURL = false;
        if (item.content) {
            url = item.url;
            NavID = item.navId;
            // A content entry starts again at page 1, with the progress dialog up while the worker
            // thread fetches it.
            CurrentPage = 1;
            progressDialog.show();
            new Thread(loadContent).start();
        } else {
            // A web entry loads in the WebView with no progress dialog and leaves url and NavID
            // unchanged.
            webView.loadUrl(item.url);
        }
    }

    public void refresh() {
        Refresh = "1";
        CurrentPage = 1;
        progressDialog.show();
        new Thread(loadContent).start();
    }

    /** The options menu, its titles by the current settings; "open in browser" when browser is set. */
    public void reloadMenu(boolean browser) {
        // Cleared first, so repeated calls rebuild the menu instead of adding the items a second
        // time.
        mMenu.clear();
        mMenu.add(R.string.dialog_close).setOnMenuItemClickListener(new CloseMenuListener(this));
        // The title names the mode to switch to: day mode while NightMode is on.
        mMenu.add(prefs.getBoolean("NightMode", false) ? R.string.day_mode : R.string.night_mode)
                .setOnMenuItemClickListener(new NightModeMenuListener(this));
        // NoOptimize 0, the default, gives the keep_optimize title; any other value gives
        // no_optimize.
        mMenu.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.keep_optimize : R.string.no_optimize)
                .setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
        // ShowImg 0 gives the show_pictrue title; the default 1 gives no_show_pictrue.
        mMenu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.show_pictrue : R.string.no_show_pictrue)
                .setOnMenuItemClickListener(new ShowImageMenuListener(this));
        mMenu.add(R.string.dialog_textsize).setOnMenuItemClickListener(new TextSizeMenuListener(this));
        if (browser) {
            mMenu.add(R.string.open_in_browser).setOnMenuItemClickListener(new OpenInBrowserMenuListener(this));
        }
    }

    /** A failed load: the status's actions, then retry (unless noRetry) and cancel. Any thread. */
    public void GetActionDialog(Context ctx, StatusResult result) {
        // Clears the loading flag before the dialog is built, whatever the user then picks.
        loading = false;
        CharSequence[] items = statusChoices(ctx, result);
        // The builder is made on the calling thread; only showing it is posted to mHandler.
        mHandler.post(new DialogShowRunnable(this, new AlertDialog.Builder(ctx).setTitle(result.message)
                .setItems(items, new ContentActionDialogListener(this, result, ctx, items))));
    }

    /** The rows of a failed status's dialog: its actions' titles, retry unless noRetry, and cancel. */
    public static CharSequence[] statusChoices(Context ctx, StatusResult result) {
        // Length is the actions plus cancel, plus retry unless noRetry. For example, 2 actions
        // without noRetry give 4 rows: action 0, action 1, retry, cancel.
        CharSequence[] items = new CharSequence[result.actions.size() + (result.noRetry ? 1 : 2)];
        for (int i = 0; i < result.actions.size(); i++) {
            items[i] = result.actions.get(i).title;
        }
        if (!result.noRetry) {
            // Retry sits right after the actions, at actions.size(), which here is items.length -
            // 2.
            items[result.actions.size()] = ctx.getString(R.string.dialog_retry);
        }
        // Cancel is always the last row; with no actions and noRetry set, it is the only one.
        items[items.length - 1] = ctx.getString(R.string.cancel);
        return items;
    }
}
