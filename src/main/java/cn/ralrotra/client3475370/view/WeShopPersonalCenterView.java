/*
 * Shows a user's home page in one XListView whose adapter changes with the four tabs, each tab
 * having its own page index, page count, item list and adapter. setData must run before any click
 * or load: it fills the profile and the first tab from a page fetched elsewhere, and it creates
 * the loading dialog and sets the listeners. Tab clicks and load-more requests build a Runnable
 * loader for the current tab and run it on a new thread. The loaders answer through handler, whose
 * every dispatch also stops the list's load-more wait. dispatchTouchEvent keeps pullOffset current
 * for the touch listener that drives pull-to-refresh.
 */
package cn.ralrotra.client3475370.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.RoundImageView;
import cn.ralrotra.client3475370.component.XListView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DrawerTouchListener;
import unnamed.HomePage;
import unnamed.LoadingDialog;
import unnamed.PersonalCenterDetailLoader;
import unnamed.PersonalCenterGroupAdapter;
import unnamed.PersonalCenterItem;
import unnamed.PersonalCenterKidFourLoader;
import unnamed.PersonalCenterKidThreeLoader;
import unnamed.PersonalCenterKidTwoLoader;
import unnamed.PersonalCenterListAdapter;
import unnamed.PersonalCenterLoader;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterResultListener;

/**
 * A personal home page (action 200009 with &hpUid=N): the profile with its follow button, and four
 * tabs, each paged from the same address: the entries (two a row), kid=2 pictures (two a row), and
 * the kid=3 and kid=4 lists. Pulling the list down past the header reloads the shown tab. The
 * static accessors are those that the loaders and appliers call.
 */
public class WeShopPersonalCenterView extends RelativeLayout
        implements View.OnClickListener, XListView.OnLoadMoreListener {
    /** How far the list is pulled down (negative) since the finger went down at the top. */
    public int pullOffset;
    /**
     * Y of the last ACTION_DOWN; pullOffset is measured from it.
     */
    private float downY;

    private BaseActivity activity;
    private ActionItem actionItem;
    private HomePage.Profile profile;
    private HomePage page;
    private LoadingDialog dialog;
    private final XListView list;
    private final Handler handler;
    /**
     * Grows the view from 1x to 1.5x on both axes over 300 ms; this six-argument form takes its
     * pivot in absolute pixels.
     */
    private final Animation followAnimation = new ScaleAnimation(1F, 1.5F, 1F, 1.5F, 0.5F, 0.5F);
    /**
     * Set only by loadFirstPage: true from a tab 0 click or refresh(), false from a click on tabs
     * 1 to 3.
     */
    private boolean refreshing;
    private boolean needRefresh;
    private int tab;

    /**
     * Tab 0 paging; indices start at 1, the first page.
     */
    private int pageIndex = 1, pageCount = 1;
    /**
     * The flat entry list, and its two-a-row form that entryAdapter shows.
     */
    private ArrayList entries = new ArrayList(), entryRows = new ArrayList();
    private PersonalCenterGroupAdapter entryAdapter;
    private int kid2Index = 1, kid2Count = 1;
    /**
     * Final, so tab 1 empties this list in place instead of replacing it.
     */
    private final ArrayList pictures = new ArrayList();
    private ArrayList pictureRows = new ArrayList();
    private PersonalCenterGroupAdapter pictureAdapter;
    private int kid3Index = 1, kid3Count = 1;
    private ArrayList kid3Items = new ArrayList();
    private PersonalCenterListAdapter kid3Adapter;
    private int kid4Index = 1, kid4Count = 1;
    private ArrayList kid4Items = new ArrayList();
    private PersonalCenterListAdapter kid4Adapter;

    public WeShopPersonalCenterView(Context context) {
        super(context);
        // Fills its parent in both directions.
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        inflate(context, R.layout.weshop_personal_center, this);
        list = (XListView) findViewById(R.id.pc_list);
        // every answer that a loader posts ends the list's wait for a next page
        handler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                // The normal dispatch runs first, so the message's callback or handleMessage
                // finishes before the list stops waiting.
                super.dispatchMessage(msg);
                list.stopLoadMore();
            }
        };
        followAnimation.setDuration(300);
        // The follow button and all four tabs share onClick.
        for (int id : new int[] {R.id.pc_follow, R.id.pc_tab_0, R.id.pc_tab_1, R.id.pc_tab_2, R.id.pc_tab_3}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setData(BaseActivity act, ActionItem item, HomePage homePage) {
        activity = act;
        actionItem = item;
        profile = homePage.profile;
        // load() shows this dialog, so no load may start before setData.
        dialog = LoadingDialog.create(act);
        ((TextView) findViewById(R.id.pc_nickname)).setText(profile.nickname);
        act.imageLoader.displayRound(act, ApiClient.getImageUrl(act, profile.avatarUrl, 96, 96),
                (RoundImageView) findViewById(R.id.pc_avatar), 96, 96, null, 0);
        // When not followed, "TA" is appended to the follow text; when followed, the followed text
        // stands alone.
        getFollowButton(this).setText(act.getString(profile.followed ? R.string.pc_followed : R.string.pc_follow) + (profile.followed ? "" : "TA"));
        getFollowersText(this).setText(act.getString(R.string.pc_followers) + " " + profile.followerCount);
        pageIndex = homePage.paging.pageIndex;
        pageCount = homePage.paging.pageCount;
        // With pageIndex 1 and pageCount 1 the list offers no further page; with 1 and 3 it does.
        list.isLastPage = pageIndex == pageCount;
        entries = homePage.entries;
        entryRows = toRows(this, entries);
        entryAdapter = new PersonalCenterGroupAdapter(this, act, entryRows);
        list.setAdapter(entryAdapter);
        // The empty view is shown only when the first page has no entries.
        getEmptyView(this).setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
        list.setOnLoadMoreListener(this);
        // Touches on the list go to the drawer listener, which gets this view and so can read
        // pullOffset.
        list.setOnTouchListener(new DrawerTouchListener(this));
        act.addActivityResultCallback(new PersonalCenterResultListener(this));
    }

    /** The tabs and the follow button. */
    public void onClick(View v) {
        if (v.getId() == R.id.pc_follow) {
            // The follow button loads on its own thread and does not change the tab.
            new Thread(new PersonalCenterDetailLoader(this)).start();
            return;
        }
        // Any id other than the follow button and tabs 0 to 2 is treated as tab 3.
        tab = v.getId() == R.id.pc_tab_0 ? 0 : v.getId() == R.id.pc_tab_1 ? 1 : v.getId() == R.id.pc_tab_2 ? 2 : 3;
        // Only tab 0 sets the list's adapter here, back to entryAdapter; tabs 1 to 3 leave the
        // current adapter in place at this point.
        if (tab == 0) {
            list.setAdapter(entryAdapter);
        } else if (tab == 1) {
            pictures.clear();
        }
        // Refresh mode only for tab 0, so its new first page replaces the rows in entryAdapter.
        loadFirstPage(tab == 0);
    }

    /** The next page of the shown tab. */
    public void onLoadMore() {
        // Only the shown tab's index moves forward before its loader runs.
        if (tab == 0) {
            pageIndex++;
        } else if (tab == 1) {
            kid2Index++;
        } else if (tab == 2) {
            kid3Index++;
        } else {
            kid4Index++;
        }
        load();
    }

    /** Page 1 of the shown tab; refreshing keeps the tab's adapter and replaces its rows. */
    private void loadFirstPage(boolean refresh) {
        refreshing = refresh;
        // Every tab's index goes back to 1, not only the shown tab's.
        pageIndex = kid2Index = kid3Index = kid4Index = 1;
        load();
    }

    private void load() {
        dialog.show();
        // The loader is picked by tab at call time, so a later tab switch does not change a thread
        // that is already running.
        Runnable loader = tab == 0 ? new PersonalCenterLoader(this) : tab == 1 ? new PersonalCenterKidTwoLoader(this)
                : tab == 2 ? new PersonalCenterKidThreeLoader(this) : new PersonalCenterKidFourLoader(this);
        new Thread(loader).start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // pullOffset is downY minus the current Y: a finger going down at 300 and moving to 420
        // gives -120. Moves are counted only while the list's first row is visible; after that the
        // last value stays.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pullOffset = 0;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && list.getFirstVisiblePosition() == 0) {
            pullOffset = (int) (downY - event.getY());
        }
        // The event still goes on to the children, so the list scrolls as usual.
        return super.dispatchTouchEvent(event);
    }

    public static void setNeedRefresh(WeShopPersonalCenterView v, boolean needRefresh) {
        v.needRefresh = needRefresh;
    }

    /** Rows of two: the cells of a flat list, the last row's second cell empty when it is odd. */
    public static ArrayList toRows(WeShopPersonalCenterView v, ArrayList items) {
        // Five items give three rows, [0,1], [2,3] and [4,null]; an empty list gives no rows. An
        // item that is not a PersonalCenterItem makes the cast throw ClassCastException.
        ArrayList rows = new ArrayList();
        for (int i = 0; i < items.size(); i += 2) {
            rows.add(new PersonalCenterItem[] {(PersonalCenterItem) items.get(i),
                    i + 1 < items.size() ? (PersonalCenterItem) items.get(i + 1) : null});
        }
        return rows;
    }

    /** Refreshes the shown tab. */
    public static void refresh(WeShopPersonalCenterView v) {
        // Refreshes in refresh mode whatever tab is shown, though only entryAdapter is restored by
        // a tab 0 click.
        v.loadFirstPage(true);
    }

    /** Pulled far enough and let go: hides the hint and refreshes. */
    public static void releaseToRefresh(WeShopPersonalCenterView v) {
        getReleaseHint(v).setVisibility(View.GONE);
        // Posted to handler rather than run at once, so the refresh also passes through
        // dispatchMessage and ends any load-more wait.
        v.handler.post(new PersonalCenterRefreshTask(v));
    }

    public static WeShopPersonalCenterView getView(WeShopPersonalCenterView v) {
        // Returns its argument unchanged.
        return v;
    }

    public static ActionItem getActionItem(WeShopPersonalCenterView v) {
        return v.actionItem;
    }

    public static BaseActivity getActivity(WeShopPersonalCenterView v) {
        return v.activity;
    }

    public static View getReleaseHint(WeShopPersonalCenterView v) {
        // Found by id on each call rather than cached, like the other view getters here that call
        // findViewById.
        return v.findViewById(R.id.pc_release_hint);
    }

    public static View getPullHeader(WeShopPersonalCenterView v) {
        return v.findViewById(R.id.pc_pull_header);
    }

    public static boolean isNeedRefresh(WeShopPersonalCenterView v) {
        return v.needRefresh;
    }

    public static HomePage.Profile getProfile(WeShopPersonalCenterView v) {
        return v.profile;
    }

    public static XListView getList(WeShopPersonalCenterView v) {
        return v.list;
    }

    public static LoadingDialog getDialog(WeShopPersonalCenterView v) {
        return v.dialog;
    }

    public static TextView getFollowButton(WeShopPersonalCenterView v) {
        return (TextView) v.findViewById(R.id.pc_follow);
    }

    public static Animation getFollowAnimation(WeShopPersonalCenterView v) {
        return v.followAnimation;
    }

    public static View getFollowIcon(WeShopPersonalCenterView v) {
        return v.findViewById(R.id.pc_follow_icon);
    }

    public static TextView getFollowersText(WeShopPersonalCenterView v) {
        return (TextView) v.findViewById(R.id.pc_followers);
    }

    public static boolean isRefreshing(WeShopPersonalCenterView v) {
        return v.refreshing;
    }

    public static View getEmptyView(WeShopPersonalCenterView v) {
        return v.findViewById(R.id.pc_empty);
    }

    public static Handler getHandler(WeShopPersonalCenterView v) {
        return v.handler;
    }

    public static int getPageIndex(WeShopPersonalCenterView v) {
        return v.pageIndex;
    }

    public static int getPageCount(WeShopPersonalCenterView v) {
        return v.pageCount;
    }

    public static ArrayList getEntries(WeShopPersonalCenterView v) {
        return v.entries;
    }

    public static PersonalCenterGroupAdapter getEntryAdapter(WeShopPersonalCenterView v) {
        return v.entryAdapter;
    }

    public static ArrayList getEntryRows(WeShopPersonalCenterView v) {
        return v.entryRows;
    }

    public static int getKid2Index(WeShopPersonalCenterView v) {
        return v.kid2Index;
    }

    public static int getKid2Count(WeShopPersonalCenterView v) {
        return v.kid2Count;
    }

    public static ArrayList getPictures(WeShopPersonalCenterView v) {
        return v.pictures;
    }

    public static PersonalCenterGroupAdapter getPictureAdapter(WeShopPersonalCenterView v) {
        return v.pictureAdapter;
    }

    public static ArrayList getPictureRows(WeShopPersonalCenterView v) {
        return v.pictureRows;
    }

    public static int getKid3Index(WeShopPersonalCenterView v) {
        return v.kid3Index;
    }

    public static int getKid3Count(WeShopPersonalCenterView v) {
        return v.kid3Count;
    }

    public static ArrayList getKid3Items(WeShopPersonalCenterView v) {
        return v.kid3Items;
    }

    public static PersonalCenterListAdapter getKid3Adapter(WeShopPersonalCenterView v) {
        return v.kid3Adapter;
    }

    public static int getKid4Index(WeShopPersonalCenterView v) {
        return v.kid4Index;
    }

    public static int getKid4Count(WeShopPersonalCenterView v) {
        return v.kid4Count;
    }

    public static ArrayList getKid4Items(WeShopPersonalCenterView v) {
        return v.kid4Items;
    }

    public static PersonalCenterListAdapter getKid4Adapter(WeShopPersonalCenterView v) {
        return v.kid4Adapter;
    }

    public static void setRefreshing(WeShopPersonalCenterView v, boolean refreshing) {
        v.refreshing = refreshing;
    }

    public static void setKid4Index(WeShopPersonalCenterView v, int index) {
        v.kid4Index = index;
    }

    public static void setKid4Count(WeShopPersonalCenterView v, int count) {
        v.kid4Count = count;
    }

    public static void setKid3Index(WeShopPersonalCenterView v, int index) {
        v.kid3Index = index;
    }

    public static void setKid3Count(WeShopPersonalCenterView v, int count) {
        v.kid3Count = count;
    }

    public static void setKid2Index(WeShopPersonalCenterView v, int index) {
        v.kid2Index = index;
    }

    public static void setKid2Count(WeShopPersonalCenterView v, int count) {
        v.kid2Count = count;
    }

    public static void setPageIndex(WeShopPersonalCenterView v, int index) {
        v.pageIndex = index;
    }

    public static void setPageCount(WeShopPersonalCenterView v, int count) {
        v.pageCount = count;
    }

    /** The last page that a tab's applier took (kid4, kid3, kid2, default). */
    public static void setKid4Page(WeShopPersonalCenterView v, HomePage page) {
        v.page = page;
    }

    /**
     * Writes the same page field as setKid4Page.
     */
    public static void setKid3Page(WeShopPersonalCenterView v, HomePage page) {
        v.page = page;
    }

    public static void setKid2Page(WeShopPersonalCenterView v, HomePage page) {
        v.page = page;
    }

    public static void setEntryPage(WeShopPersonalCenterView v, HomePage page) {
        v.page = page;
    }

    public static void setKid4Items(WeShopPersonalCenterView v, ArrayList items) {
        v.kid4Items = items;
    }

    public static void setKid3Items(WeShopPersonalCenterView v, ArrayList items) {
        v.kid3Items = items;
    }

    /**
     * pictureRows can be replaced, unlike pictures, which is final.
     */
    public static void setPictureRows(WeShopPersonalCenterView v, ArrayList rows) {
        v.pictureRows = rows;
    }

    public static void setEntryRows(WeShopPersonalCenterView v, ArrayList rows) {
        v.entryRows = rows;
    }

    public static void setEntries(WeShopPersonalCenterView v, ArrayList entries) {
        v.entries = entries;
    }

    public static void setKid4Adapter(WeShopPersonalCenterView v, PersonalCenterListAdapter adapter) {
        v.kid4Adapter = adapter;
    }

    public static void setKid3Adapter(WeShopPersonalCenterView v, PersonalCenterListAdapter adapter) {
        v.kid3Adapter = adapter;
    }

    public static void setPictureAdapter(WeShopPersonalCenterView v, PersonalCenterGroupAdapter adapter) {
        v.pictureAdapter = adapter;
    }

    public static void setProfile(WeShopPersonalCenterView v, HomePage.Profile profile) {
        // Replaces only the stored profile; the nickname, avatar and follow texts set in setData
        // are not redrawn here.
        v.profile = profile;
    }
}
