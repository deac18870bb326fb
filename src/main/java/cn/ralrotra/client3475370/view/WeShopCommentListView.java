/*
 * Hosts a paged comment list whose loading, posting and filtering are done by separate task
 * classes that reach the view's state through static accessors. bind must run first: it copies the
 * action's url, display mode and id, prepares a progress dialog, wires the list's load-more and
 * the filter and send buttons, registers for activity results and data callbacks, then posts a
 * reload with refreshing set. Loads and posts run on new threads, and updateView and setLoading
 * pass their work back through the view's Handler, so list changes happen on the thread that built
 * the view. pageIndex says which page a load fetches and refreshing whether it replaces the list
 * or appends to it.
 */
package cn.ralrotra.client3475370.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.XListView;
import unnamed.ActionItem;
import unnamed.CommentListAdapter;
import unnamed.CommentListAppendRunnable;
import unnamed.CommentListLoadTask;
import unnamed.CommentListRefreshTask;
import unnamed.CommentListShopRefreshTask;
import unnamed.CommentListReloadTask;
import unnamed.CommentListResultListener;
import unnamed.CommentLoadTask;
import unnamed.CommentPage;
import unnamed.CommentSubmitTask;
import unnamed.DataCallback;
import unnamed.CommentListDialogDismissListener;
import unnamed.ScrollStateListener;

import java.util.ArrayList;

/**
 * The comments of a good, or of a shop when the action's displayMode is 222 (its actionId is the
 * good or shop, its url "&itemId=N&parentId=0" or "&shopId=N&parentId=0"): 20 a page, a filter to
 * the user's own, a box to post a comment or reply, approvals (shops) and deleting one's own.
 */
public class WeShopCommentListView extends RelativeLayout implements View.OnClickListener, DataCallback,
        XListView.OnLoadMoreListener {

    /** What the list shows: mode 222 a shop's comments, else a good's; id the shop or good. */
    public static class Params {
        public int mode;
        public long id;
    }

    private BaseActivity activity;
    private ActionItem actionItem;
    private String baseUrl;
    private final Params params = new Params();
    private final Handler handler = new Handler();
    private final ArrayList comments = new ArrayList();
    /**
     * Built with a null delegate, unlike the nearby-shops view's listener.
     */
    private final ScrollStateListener scrollListener = new ScrollStateListener(null);
    /**
     * The last page fetched, set by the tasks and read back through getResult.
     */
    private CommentPage result;
    private CommentListAdapter adapter;
    /**
     * Created in bind and shown when the filter is tapped, before the filtered load starts.
     */
    private ProgressDialog dialog;
    /**
     * One-based; onLoadMore adds one, while onRefresh and reloadComments set it back to 1.
     */
    private int pageIndex = 1;
    private int pageCount;
    /**
     * True when the next load should replace the list with page 1, false when it should append the
     * next page.
     */
    private boolean refreshing;
    /**
     * Starts false and changes only through setShowAll.
     */
    private boolean showAll;
    /**
     * Reply target: the user name, user id and comment id of the comment being answered, all set
     * by other classes through the setters below.
     */
    private String replyUserName;
    private long replyUserId;
    private long replyCommentId;

    public WeShopCommentListView(Context context) {
        super(context);
        // Inflated with this view as root, so the static getters' findViewById calls find the
        // layout's children.
        LayoutInflater.from(context).inflate(R.layout.weshop_comment_list, this);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.actionItem = item;
        baseUrl = item.url;
        params.mode = item.displayMode;
        params.id = item.actionId;
        dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.loading));
        // The list's load-more calls onLoadMore below.
        getListView(this).setOnLoadMoreListener(this);
        getFilterButton(this).setOnClickListener(this);
        findViewById(R.id.comment_send).setOnClickListener(this);
        // Results go to a separate listener object, while data callbacks come to this view through
        // DataCallback.
        activity.addActivityResultCallback(new CommentListResultListener(this));
        activity.setDataCallback(this);
        // Set before posting, so the first load replaces the list instead of appending.
        refreshing = true;
        // Posted rather than run, so the reload starts only after bind has returned.
        handler.post(new CommentListReloadTask(this));
    }

    /** The filter button (all or own comments) and the send button. */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.comment_filter) {
            dialog.show();
            // The filtered load runs on a new thread, with the progress dialog shown first.
            new Thread(new CommentLoadTask(this)).start();
        } else if (getCommentInput(this).getText().toString().trim().length() > 0) {
            new Thread(new CommentSubmitTask(this)).start();
        }
    }

    @Override
    public void onLoadMore() {
        // Advances before the task runs, so on page 2 the task asks for page 3; nothing here stops
        // it past pageCount.
        pageIndex++;
        refreshing = false;
        handler.post(new CommentListRefreshTask(this));
    }

    /** The menu's refresh: page 1 again. */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        refreshing = true;
        // Shop comments take their own refresh task on a new thread; a good's comments use the
        // plain page load.
        if (params.mode == 222) {
            new Thread(new CommentListShopRefreshTask(this)).start();
        } else {
            loadComments(this);
        }
    }

    /** Loads the page at pageIndex on a worker thread. */
    public static void loadComments(WeShopCommentListView view) {
        // A new thread per call, with no check that a load is already running.
        new Thread(new CommentListLoadTask(view)).start();
    }

    /** Loads page 1 again in place of the list. */
    public static void reloadComments(WeShopCommentListView view) {
        view.pageIndex = 1;
        view.refreshing = true;
        loadComments(view);
    }

    /** From a worker thread: shows the page just fetched. */
    public static void updateView(WeShopCommentListView view) {
        // A new runnable each time, run on the view's Handler thread.
        view.handler.post(new CommentListAppendRunnable(view));
    }

    public static BaseActivity getHostContext(WeShopCommentListView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopCommentListView view) {
        return view.handler;
    }

    public static void showToast(WeShopCommentListView view, Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(WeShopCommentListView view, Context context, String message) {
        // The dialog's OK button is handled by CommentListDialogDismissListener.
        new AlertDialog.Builder(context).setTitle(R.string.info).setMessage(message)
                .setPositiveButton(R.string.ok, new CommentListDialogDismissListener(view)).show();
    }

    public static Params getParams(WeShopCommentListView view) {
        return view.params;
    }

    public static ActionItem getActionItem(WeShopCommentListView view) {
        return view.actionItem;
    }

    /** The action's url as it came, without the own-comments filter. */
    public static String getBaseUrl(WeShopCommentListView view) {
        return view.baseUrl;
    }

    public static CommentPage getResult(WeShopCommentListView view) {
        return view.result;
    }

    public static void setCommentPage(WeShopCommentListView view, CommentPage page) {
        view.result = page;
    }

    public static ArrayList getComments(WeShopCommentListView view) {
        return view.comments;
    }

    public static CommentListAdapter getAdapter(WeShopCommentListView view) {
        return view.adapter;
    }

    public static void setAdapter(WeShopCommentListView view, CommentListAdapter adapter) {
        view.adapter = adapter;
    }

    public static ScrollStateListener getScrollListener(WeShopCommentListView view) {
        return view.scrollListener;
    }

    public static XListView getListView(WeShopCommentListView view) {
        // Looked up on every call rather than cached.
        return (XListView) view.findViewById(R.id.comment_list);
    }

    public static int getPageIndex(WeShopCommentListView view) {
        return view.pageIndex;
    }

    public static void setPageIndex(WeShopCommentListView view, int pageIndex) {
        view.pageIndex = pageIndex;
    }

    public static int getPageCount(WeShopCommentListView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopCommentListView view, int pageCount) {
        view.pageCount = pageCount;
    }

    public static boolean isRefreshing(WeShopCommentListView view) {
        return view.refreshing;
    }

    /** The end of a page's load (false) lets the list ask for the next one; any thread. */
    public static void setLoading(final WeShopCommentListView view, boolean loading) {
        // Only false does anything: stopLoadMore is posted to the Handler, so a worker thread may
        // call this, and true is ignored.
        if (!loading) {
            view.handler.post(new Runnable() {
                public void run() {
                    getListView(view).stopLoadMore();
                }
            });
        }
    }

    public static boolean isShowAll(WeShopCommentListView view) {
        return view.showAll;
    }

    public static void setShowAll(WeShopCommentListView view, boolean showAll) {
        view.showAll = showAll;
    }

    public static EditText getCommentInput(WeShopCommentListView view) {
        return (EditText) view.findViewById(R.id.comment_input);
    }

    public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
        // Fetched from the context on every call.
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** The "@nick:" that a reply's text starts with. */
    public static String getReplyUserName(WeShopCommentListView view) {
        return view.replyUserName;
    }

    public static void setReplyUserName(WeShopCommentListView view, String replyUserName) {
        view.replyUserName = replyUserName;
    }

    public static long getReplyUserId(WeShopCommentListView view) {
        return view.replyUserId;
    }

    public static void setReplyUserId(WeShopCommentListView view, long replyUserId) {
        view.replyUserId = replyUserId;
    }

    public static long getReplyCommentId(WeShopCommentListView view) {
        return view.replyCommentId;
    }

    public static void setReplyCommentId(WeShopCommentListView view, long replyCommentId) {
        view.replyCommentId = replyCommentId;
    }

    public static ProgressDialog getDialog(WeShopCommentListView view) {
        return view.dialog;
    }

    public static ImageView getFilterButton(WeShopCommentListView view) {
        return (ImageView) view.findViewById(R.id.comment_filter);
    }
}
