/*
 * Shows a weibo's HTML in a WebView above a reply list that switches between two tabs, each with
 * its own WeiboReplyAdapter and page counter. init inflates the layout, builds the adapters and
 * tab buttons from the page's first two tabs, hooks the activity's data and dismiss callbacks,
 * posts the HTML and selects the first tab. showTab decides whether a tab needs a load and starts
 * WeiboDetailLoader on a new thread. That loader and the other helper classes read the tab
 * parameters and update detail, the page counters and the loading flag through the static
 * accessors.
 */
package cn.ralrotra.client3475370.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.ActionItem;
import unnamed.WeiboDetailStatusDialogListener;
import unnamed.HtmlLoadRunnable;
import unnamed.HtmlPage;
import unnamed.LoadMoreItem;
import unnamed.StatusResult;
import unnamed.WebHtmlRunnable;
import unnamed.WeiboDetailLoader;
import unnamed.WeiboDetailRefreshCallback;
import unnamed.WeiboDetailReloadCallback;
import unnamed.WeiboDetailResult;
import unnamed.WeiboReplyAdapter;
import unnamed.WeiboTabClickListener;

/**
 * A weibo (content type 3): its HTML, then two reply tabs, each paged by ApiClient.loadDetail with a
 * "more" row at its end while the server has a next page.
 */
public class WeiboDetailPageView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private HtmlPage pageResult;
    private WeiboDetailResult detail;
    private final Handler handler = new Handler();
    private boolean loading;
    /**
     * Created in init before showTab runs, because showTab may show it.
     */
    private ProgressDialog progressDialog;
    private HtmlLoadRunnable loadRunnable;
    private WebView webView;
    private ListView tabListView;
    private WeiboReplyAdapter firstTabAdapter;
    private WeiboReplyAdapter secondTabAdapter;
    /**
     * Both tab pages start at 1 and move on only through their setters; the parameter getters
     * append the current value.
     */
    private int firstTabPage = 1;
    private int secondTabPage = 1;
    /**
     * Stays 0 until init selects tab 1, so the first showTab call always counts as a switch.
     */
    private int tabIndex;

    public WeiboDetailPageView(Context context) {
        super(context);
    }

    public void init(BaseActivity act, ActionItem item, HtmlPage page) {
        activity = act;
        actionItem = item;
        pageResult = page;
        progressDialog = new ProgressDialog(act);
        progressDialog.setMessage(act.getString(R.string.loading));
        loadRunnable = new HtmlLoadRunnable(this);
        // Inflated after the dialog and runnable exist and before any findViewById that follows.
        LayoutInflater.from(act).inflate(R.layout.weibo_detail, this);
        webView = (WebView) findViewById(R.id.web_view);
        tabListView = (ListView) findViewById(R.id.reply_list);
        firstTabAdapter = new WeiboReplyAdapter(this, act, 1);
        secondTabAdapter = new WeiboReplyAdapter(this, act, 2);
        Button first = (Button) findViewById(R.id.first_tab);
        // page.tabs must hold at least two entries; only the first two are read.
        first.setText(page.tabs.get(0).title);
        first.setOnClickListener(new WeiboTabClickListener(this, 1));
        Button second = (Button) findViewById(R.id.second_tab);
        second.setText(page.tabs.get(1).title);
        second.setOnClickListener(new WeiboTabClickListener(this, 2));
        act.setDataCallback(new WeiboDetailRefreshCallback(this));
        act.setDismissCallback(new WeiboDetailReloadCallback(this));
        // The HTML is posted to the handler, and showTab then selects tab 1 and loads it if
        // needed.
        showHtml(this, act, page.content.html);
        showTab(this, 1);
    }

    /** Shows a failed status: its actions, retry (the page again) and cancel. */
    public void renderStatus(BaseActivity act, StatusResult result) {
        loading = false;
        // The listener receives the same array of choices that the dialog shows.
        CharSequence[] items = ContentShowView.statusChoices(act, result);
        new AlertDialog.Builder(act).setTitle(result.message)
                .setItems(items, new WeiboDetailStatusDialogListener(this, result, act, items)).show();
    }

    /** The list sits in the page's scroll view, so it is as high as all its rows. */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int height = 0;
        // Each row is made fresh by getView with no recycled view and measured with measure(0, 0),
        // which is MeasureSpec UNSPECIFIED on both sides.
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            row.measure(0, 0);
            height += row.getMeasuredHeight();
        }
        // Dividers sit only between rows, hence the count minus one, and Math.max keeps an empty
        // list at 0. For example, three rows of 50 px with 2 px dividers give 150 + 2 × 2 = 154.
        listView.getLayoutParams().height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.requestLayout();
    }

    /** Selects a tab, loading its first page once; on the selected tab, loads its next page if it has one. */
    public static void showTab(WeiboDetailPageView v, int tab) {
        // Any tab number other than 1 selects the second adapter.
        WeiboReplyAdapter adapter = tab == 1 ? v.firstTabAdapter : v.secondTabAdapter;
        if (v.tabIndex != tab) {
            v.tabIndex = tab;
            v.tabListView.setAdapter(adapter);
            v.setListViewHeightBasedOnChildren(v.tabListView);
            // A list whose first row is a LoadMoreItem has not loaded yet, so switching to it
            // loads; a tab that has loaded is only shown. The adapter's items must not be empty,
            // because get(0) is read.
            if (!(adapter.items.get(0) instanceof LoadMoreItem)) {
                return;
            }
        } else if (!(adapter.items.get(adapter.getCount() - 1) instanceof LoadMoreItem)) {
            return;
        }
        v.progressDialog.show();
        // tabIndex is set before the thread starts, so getTabIndex already names the tab being
        // loaded.
        new Thread(new WeiboDetailLoader(v)).start();
    }

    /** Shows the weibo's HTML; any thread. */
    public static void showHtml(WeiboDetailPageView v, BaseActivity act, String html) {
        v.handler.post(new WebHtmlRunnable(v.webView, html));
    }

    public static void reload(WeiboDetailPageView v, BaseActivity act) {
        v.progressDialog.show();
        // Reuses the single HtmlLoadRunnable created in init, on a new thread each time.
        new Thread(v.loadRunnable).start();
    }

    public static BaseActivity getActivity(WeiboDetailPageView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(WeiboDetailPageView v) {
        return v.actionItem;
    }

    public static WeiboDetailResult getDetail(WeiboDetailPageView v) {
        return v.detail;
    }

    public static void setDetail(WeiboDetailPageView v, WeiboDetailResult detail) {
        v.detail = detail;
    }

    public static HtmlPage getPageResult(WeiboDetailPageView v) {
        return v.pageResult;
    }

    public static void setPageResult(WeiboDetailPageView v, HtmlPage page) {
        v.pageResult = page;
    }

    public static Handler getHandler(WeiboDetailPageView v) {
        return v.handler;
    }

    public static boolean isLoading(WeiboDetailPageView v) {
        return v.loading;
    }

    public static void setLoading(WeiboDetailPageView v, boolean loading) {
        v.loading = loading;
    }

    public static ProgressDialog getProgressDialog(WeiboDetailPageView v) {
        return v.progressDialog;
    }

    public static HtmlLoadRunnable getLoadRunnable(WeiboDetailPageView v) {
        return v.loadRunnable;
    }

    public static WeiboReplyAdapter getFirstTabAdapter(WeiboDetailPageView v) {
        return v.firstTabAdapter;
    }

    public static WeiboReplyAdapter getSecondTabAdapter(WeiboDetailPageView v) {
        return v.secondTabAdapter;
    }

    /** The first tab's parameter and the page to load. */
    public static String getFirstTabParam(WeiboDetailPageView v) {
        // For example, an actionParam of P with firstTabPage 2 gives "P&CurrentPage=2".
        return v.pageResult.tabs.get(0).actionParam + "&CurrentPage=" + v.firstTabPage;
    }

    public static String getSecondTabParam(WeiboDetailPageView v) {
        return v.pageResult.tabs.get(1).actionParam + "&CurrentPage=" + v.secondTabPage;
    }

    public static void setFirstTabPage(WeiboDetailPageView v, int page) {
        v.firstTabPage = page;
    }

    public static void setSecondTabPage(WeiboDetailPageView v, int page) {
        v.secondTabPage = page;
    }

    public static int getTabIndex(WeiboDetailPageView v) {
        return v.tabIndex;
    }

    public static ListView getTabListView(WeiboDetailPageView v) {
        return v.tabListView;
    }

    public static String getWeiboId(WeiboDetailPageView v) {
        // Reads the action item's sourceId, so init must have run first.
        return v.actionItem.sourceId;
    }
}
