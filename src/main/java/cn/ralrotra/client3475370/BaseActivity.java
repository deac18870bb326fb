/*
 * Hosts a screen: onCreate registers the activity with MyApplication, builds the title bar, menu
 * bar and content area, reads the ActionItem extra, and lets showScreen add a view to
 * contentLayout. That view is chosen first by a data extra the intent carries, and otherwise by
 * the action's type. Hosted views hook back in through the callback setters, which the lifecycle
 * methods call: refresh, activity results, saved state and destruction. setPage scrolls
 * contentLayout by whole screen widths, either at once or through BaseActivityProgressTask.
 * Analytics sessions follow onResume and onPause according to config_analytics_type.
 */
package cn.ralrotra.client3475370;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import cn.ralrotra.client3475370.component.LayoutRelative;
import cn.ralrotra.client3475370.view.BaseMenuBar;
import cn.ralrotra.client3475370.view.CListMapView;
import cn.ralrotra.client3475370.view.CShakeView;
import cn.ralrotra.client3475370.view.CListFullView;
import cn.ralrotra.client3475370.view.CListGalleryView;
import cn.ralrotra.client3475370.view.CListGridImgTxtView;
import cn.ralrotra.client3475370.view.CListGridView;
import cn.ralrotra.client3475370.view.CListView;
import cn.ralrotra.client3475370.view.InnerWebView;
import cn.ralrotra.client3475370.view.WeShopFriendDynamicView;
import cn.ralrotra.client3475370.view.WeShopLoginView;
import cn.ralrotra.client3475370.view.WeShopMessageHistroyListView;
import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;
import cn.ralrotra.client3475370.view.WeShopUserInfoView;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BaseActivityProgressTask;
import unnamed.BaseActivityTouchListener;
import unnamed.DataCallback;
import unnamed.DestroyCallback;
import unnamed.DismissCallback;
import unnamed.FriendDynamicResult;
import unnamed.HomePage;
import unnamed.ImageLoader;
import unnamed.ListResult;
import unnamed.MenuToggleClickListener;
import unnamed.SaveStateCallback;
import unnamed.UserInfoResult;

/**
 * The host of every screen: a title bar with its menu and a content area. The loader tasks start
 * it with their result in a data extra, which picks the view; without one, the action's type does.
 * Views register here for refresh, results, saved state and destruction.
 */
public class BaseActivity extends Activity implements DataCallback {
    /**
     * Receives the view that showScreen adds; setPage scrolls it horizontally, and subclasses add
     * or swap in their own layouts here.
     */
    public LayoutRelative contentLayout;
    public TextView titleView;
    public ImageLoader imageLoader;
    /**
     * Built once in onCreate by converting the list_item_placeholder drawable into a Bitmap.
     */
    public Bitmap defaultImage;
    /**
     * Display width in pixels, read once in onCreate; setPage uses it as the width of one page.
     */
    public int screenWidth;
    public BaseMenuBar menuBar;
    /**
     * The ActionItem intent extra, or null when the intent has none; the title and the type-based
     * switch in showScreen depend on it.
     */
    public ActionItem actionItem;

    /**
     * Each of these four callbacks holds one slot, so a later setter call replaces the earlier
     * view's callback.
     */
    private DataCallback dataCallback;
    private DismissCallback dismissCallback;
    private SaveStateCallback saveStateCallback;
    private DestroyCallback destroyCallback;
    /**
     * Results go to every callback added here, in the order they were added; nothing in this class
     * removes one.
     */
    private final ArrayList<ActivityResultCallback> resultCallbacks = new ArrayList<ActivityResultCallback>();
    /**
     * Index of the page contentLayout is scrolled to; it starts at 0 and is updated by setPage
     * before any animation runs.
     */
    private int page;
    /**
     * Set from outside through setSliding; while it is true, an animated setPage starts no new
     * slide task.
     */
    private boolean sliding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the activity with MyApplication's manager and marks it as current; onResume
        // marks it again, so the current activity and context follow whichever screen returns to
        // the front.
        MyApplication.appManager.addActivity(this);
        MyApplication.currentActivity = this;
        MyApplication.currentContext = this;
        // Analytics type "2" initialises the ApiClient analytics on each creation; onResume and
        // onPause choose their session calls by comparing the same string.
        if (getString(R.string.config_analytics_type).equals("2")) {
            ApiClient.initAnalytics(this);
        }
        imageLoader = new ImageLoader(this);
        defaultImage = AppUtils.toBitmap(AppUtils.fromDrawable(getResources().getDrawable(R.drawable.list_item_placeholder)));
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The layout must be set before any findViewById below, or those lookups would find
        // nothing.
        setContentView(R.layout.base_activity);
        titleView = (TextView) findViewById(R.id.title_text);
        contentLayout = (LayoutRelative) findViewById(R.id.content_layout);
        // Every touch on the content area goes through BaseActivityTouchListener, which is given
        // this activity.
        contentLayout.setOnTouchListener(new BaseActivityTouchListener(this));
        menuBar = new BaseMenuBar(this);
        ((android.view.ViewGroup) findViewById(R.id.menu_holder)).addView(menuBar);
        findViewById(R.id.menu_button).setOnClickListener(new MenuToggleClickListener(menuBar));
        actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        // Without an ActionItem the title stays as the layout defines it; a content page later
        // replaces this title through applyPageResult.
        if (actionItem != null) {
            setTitleText(actionItem.title, null);
        }
        // Runs last, because the views it builds read actionItem, menuBar and contentLayout, which
        // are all set by now.
        showScreen(getIntent());
    }

    /** Picks the screen's view: by the data extra a loader task put in, else by the action's type. */
    private void showScreen(Intent intent) {
        // data extras of the loader tasks
        if (intent.hasExtra("ModulePage")) {
            // The extras are tested in a fixed order, and the first one present decides. For
            // example, an intent carrying both HtmlPageInfo and HomePage shows the content page,
            // and HomePage is ignored.
            cn.ralrotra.client3475370.view.ModulePageView modulePage = new cn.ralrotra.client3475370.view.ModulePageView(this);
            contentLayout.addView(modulePage, new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // The page view is added first and bound afterwards, so it is already inside
            // contentLayout when it receives its data.
            modulePage.bindPage(this, actionItem, (unnamed.ModulePageInfo) intent.getSerializableExtra("ModulePage"));
            return;
        }
        if (intent.hasExtra("HtmlPageInfo")) {
            // showContentPage reads actionItem.contentType, so this path needs the ActionItem
            // extra as well as the page.
            showContentPage((unnamed.HtmlPage) intent.getSerializableExtra("HtmlPageInfo"));
            return;
        }
        if (intent.hasExtra("ApiFormShowList")) {
            cn.ralrotra.client3475370.view.ActionView form = new cn.ralrotra.client3475370.view.ActionView(this);
            // ShareType defaults to 0 when the intent lacks it; this form is bound before it is
            // added to the layout.
            form.bind(this, actionItem, (unnamed.ShareResult) intent.getSerializableExtra("ApiFormShowList"),
                    intent.getIntExtra("ShareType", 0));
            contentLayout.addView(form, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            return;
        }
        if (intent.hasExtra("ShopHomeIndex")) {
            cn.ralrotra.client3475370.view.WeShopShopHomeView view = new cn.ralrotra.client3475370.view.WeShopShopHomeView(this);
            contentLayout.addView(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            view.bindData(this, actionItem, (unnamed.ShopHomeResult) intent.getSerializableExtra("ShopHomeIndex"));
            return;
        }
        if (intent.hasExtra("ShopList")) {
            cn.ralrotra.client3475370.view.WeShopAroundView view = new cn.ralrotra.client3475370.view.WeShopAroundView(this);
            contentLayout.addView(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // DistrictList is read next to ShopList; when that extra is absent,
            // getSerializableExtra hands the view null.
            view.bind(this, (ArrayList) intent.getSerializableExtra("DistrictList"), actionItem,
                    (unnamed.ShopListResult) intent.getSerializableExtra("ShopList"));
            return;
        }
        if (intent.hasExtra("AroundShopDetail")) {
            cn.ralrotra.client3475370.view.WeShopAroundDetailView view = new cn.ralrotra.client3475370.view.WeShopAroundDetailView(this);
            contentLayout.addView(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            view.setData(this, (unnamed.ShopInfo) intent.getSerializableExtra("AroundShopDetail"));
            return;
        }
        if (intent.hasExtra("WeShopItemInfo")) {
            cn.ralrotra.client3475370.view.WeShopDetailPageView view = new cn.ralrotra.client3475370.view.WeShopDetailPageView(this);
            contentLayout.addView(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            view.bind(this, actionItem, (unnamed.ItemDetailResult) intent.getSerializableExtra("WeShopItemInfo"));
            return;
        }
        if (intent.hasExtra("HomePage")) {
            WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
            view.setData(this, actionItem, (HomePage) intent.getSerializableExtra("HomePage"));
            // A view added without layout params fills only the size it asks for itself, unless it
            // sets its own params.
            contentLayout.addView(view);
            return;
        }
        if (intent.hasExtra("UserInfo")) {
            WeShopUserInfoView view = new WeShopUserInfoView(this);
            view.bindUserInfo(this, (UserInfoResult) intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams"));
            contentLayout.addView(view);
            return;
        }
        if (intent.hasExtra("FriendDynamicList")) {
            WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
            view.setData(this, (FriendDynamicResult) intent.getSerializableExtra("FriendDynamicList"));
            contentLayout.addView(view);
            return;
        }

        // With no data extra and no ActionItem, the content area stays empty.
        if (actionItem == null) {
            return;
        }
        // Types missing from this switch add no view, so the screen shows only its title bar.
        switch (actionItem.type) {
            // screens that load themselves, by action type
            case 1002:
                contentLayout.addView(new cn.ralrotra.client3475370.view.MListView(this, actionItem), new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                break;
            case 1008:
                // the map list and the shake
                contentLayout.addView(new CListMapView(this, actionItem), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                return;
            case 1010:
                contentLayout.addView(new CShakeView(this, actionItem), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                return;
            case 1003:
                contentLayout.addView(new CListView(this, actionItem));
                break;
            case 1004:
                contentLayout.addView(new CListGridView(this, actionItem));
                break;
            case 1005:
                contentLayout.addView(new CListGridImgTxtView(this, actionItem));
                break;
            case 1006:
                contentLayout.addView(new CListGalleryView(this, actionItem));
                break;
            case 1007:
                contentLayout.addView(new CListFullView(this, actionItem));
                break;
            // shop: cart, orders, payment
            case 200014:
                contentLayout.addView(new cn.ralrotra.client3475370.view.WeShopCartView(this), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                break;
            case 230:
                contentLayout.addView(new cn.ralrotra.client3475370.view.WeShopOrderSubmitView(this), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                break;
            case 231:
                contentLayout.addView(new cn.ralrotra.client3475370.view.WeShopOrderCartView(this), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                break;
            // shop: my orders, order detail, logistics, review, dispute
            case 200003:
            case 200017:
                // Copies the current MyApplication.userInfo reference when the orders screen
                // opens; this field is not updated again in this class.
                userInfo = MyApplication.userInfo;
                contentLayout.addView(new cn.ralrotra.client3475370.view.WeShopMyOrderView(this), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                break;
            case 200018:
                contentLayout.addView(new cn.ralrotra.client3475370.view.WeShopOrderDetailPage(this), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                break;
            case 200019:
                contentLayout.addView(new cn.ralrotra.client3475370.view.WeShopLogisticView(this), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                break;
            case 200020:
                contentLayout.addView(new cn.ralrotra.client3475370.view.WeShopEvaluationView(this), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                break;
            case 200007:
                contentLayout.addView(new cn.ralrotra.client3475370.view.WeShopAlbumView(this), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                break;
            case 200013:
                cn.ralrotra.client3475370.view.WeShopCommentListView comments = new cn.ralrotra.client3475370.view.WeShopCommentListView(this);
                contentLayout.addView(comments, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // The comment list is bound only after it is in the layout, just like the views
                // built from data extras.
                comments.bind(this, actionItem);
                break;
            // shop: addresses and the city picker
            case 210:
                contentLayout.addView(new cn.ralrotra.client3475370.view.WeShopReceiverAddressMgtView(this), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                break;
            // Types 211 and 213 open the same address-editing view.
            case 211:
            case 213:
                contentLayout.addView(new cn.ralrotra.client3475370.view.WeShopReceiverAddressAddView(this), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                break;
            case 212:
                contentLayout.addView(new cn.ralrotra.client3475370.view.WeShopReceiverAddressDetailView(this), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                break;
            case 200005:
                contentLayout.addView(new cn.ralrotra.client3475370.view.CityPickerView(this), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                break;
            case 10:
                // the in-app browser
                contentLayout.addView(new InnerWebView(this, actionItem.sourceId),
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                return;
            case 200004:
                contentLayout.addView(new WeShopLoginView(this));
                break;
            case 200011:
                contentLayout.addView(new WeShopMessageHistroyListView(this));
                break;
            default:
                break;
        }
    }

    /** Sets the title, and the screen's own rows of the title-bar menu. */
    public void setTitleText(String title, ArrayList menuItems) {
        // Title and menu rows change together; callers that only want a new title pass null for
        // the items.
        titleView.setText(title);
        menuBar.setItems(menuItems);
    }

    /** The view's redisplay of its data. */
    public void setDataCallback(DataCallback callback) {
        dataCallback = callback;
    }

    /** The view's reload, which the menu's refresh and a UIControl 2 result ask for. */
    public void setDismissCallback(DismissCallback callback) {
        dismissCallback = callback;
    }

    public void addActivityResultCallback(ActivityResultCallback callback) {
        // The same callback added twice is called twice, because the list keeps duplicates.
        resultCallbacks.add(callback);
    }

    public void setSaveStateCallback(SaveStateCallback callback) {
        saveStateCallback = callback;
    }

    public void setDestroyCallback(DestroyCallback callback) {
        destroyCallback = callback;
    }

    /** Asks the screen's view to load its data again (or, without a reload, to show it again). */
    public void refresh() {
        // When both callbacks are set, only the dismiss callback runs; when neither is set,
        // refresh does nothing.
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        } else if (dataCallback != null) {
            dataCallback.onRefresh();
        }
    }

    /** The title-bar menu's refresh. */
    public void onRefresh() {
        // Implements DataCallback by routing the menu's refresh through refresh, so the dismiss
        // callback takes priority here as well.
        refresh();
    }

    /** Closes the title-bar menu when it is open. */
    public void dismissPopups() {
        // toggleMenu runs only while the menu is visible, so this call can only close the menu,
        // never open it.
        if (menuBar.getVisibility() == View.VISIBLE) {
            menuBar.toggleMenu();
        }
    }

    /** Slides the content to page targetPage, in steps when animated. */
    public void setPage(int targetPage, boolean animate) {
        // Worked example: with screenWidth 720, going from page 0 to page 2 gives a distance of
        // 1440; going from page 2 to page 1 gives -720.
        int distance = (targetPage - page) * screenWidth;
        // The page index is updated before any scrolling, so a second call measures its distance
        // from the new target, not from the current scroll position.
        page = targetPage;
        // A jump without animation, or to the same page, sets the absolute scroll position
        // directly.
        if (!animate || distance == 0) {
            contentLayout.scrollTo(targetPage * screenWidth, 0);
        } else if (!sliding) {
            // The task receives the total distance and a signed step of one tenth of it. For
            // example, 1440 gives [1440, 144] and -720 gives [720, -72]. When the distance is
            // under 10 pixels, one tenth rounds to 0, so the whole distance becomes a single step.
            new BaseActivityProgressTask(this).execute((Object[]) new Integer[] {Math.abs(distance), distance / 10 == 0 ? distance : distance / 10});
        }
    }

    public static void setSliding(BaseActivity act, boolean sliding) {
        // Static entry point that lets code outside this class set or clear the sliding flag.
        act.sliding = sliding;
    }

    public static void scrollContent(BaseActivity act, int step) {
        // Relative scroll by a signed number of pixels, used for each step of a slide.
        act.contentLayout.scrollBy(step, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.currentActivity = this;
        MyApplication.currentContext = this;
        // Type "1" uses NdAnalytics and type "2" uses ApiClient sessions; any other value starts
        // no session.
        if (getString(R.string.config_analytics_type).equals("1")) {
            NdAnalytics.onStartSession(this);
        } else if (getString(R.string.config_analytics_type).equals("2")) {
            ApiClient.startSession(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map pause helper is null until the map list registers it through setMapHelpers.
        if (mapPauseHelper != null) {
            mapPauseHelper.pause();
        }
        if (getString(R.string.config_analytics_type).equals("1")) {
            NdAnalytics.onStopSession(this);
        } else if (getString(R.string.config_analytics_type).equals("2")) {
            ApiClient.stopSession(this);
        }
    }

    /** Results of the screens this one opened; 60234 carries a UIControl code. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Iterates over a copy, so a callback that adds another callback during the loop does not
        // cause a ConcurrentModificationException.
        for (ActivityResultCallback callback : new ArrayList<ActivityResultCallback>(resultCallbacks)) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
        // Every result reaches the callbacks, but only request code 60234 goes on to the UIControl
        // switch.
        if (requestCode != 60234) {
            return;
        }
        switch (resultCode) {
            case 1:
                finish();
                break;
            case 2:
                refresh();
                break;
            case 6:
                // Passes code 2 up to the opener before closing; an opener that is a BaseActivity
                // using request 60234 then refreshes.
                setResult(2);
                finish();
                break;
            case 7:
            case 8:
                // CLEAR_TOP with SINGLE_TOP brings an existing main activity to the front, closes
                // the activities above it, and delivers this intent to it instead of creating a
                // new one.
                Intent home = new Intent(this, main.class);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                home.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (resultCode == 8) {
                    // Code 8 differs from code 7 only by adding this RELOAD extra.
                    home.putExtra("RELOAD", true);
                }
                startActivity(home);
                break;
            case 10099:
                // the shop account's settings logged its user out
                MyApplication.userInfo = null;
                // After a logout the screen closes only when the result says it came from the user
                // info screen; otherwise it stays open.
                if (data.getBooleanExtra("isFromUserInfo", false)) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (saveStateCallback != null) {
            // The view writes its state after super has saved the view hierarchy, into the same
            // Bundle.
            saveStateCallback.saveState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        // The view's cleanup runs before super.onDestroy.
        if (destroyCallback != null) {
            destroyCallback.onDestroy();
        }
        super.onDestroy();
    }

    /** The options menu of the article viewer. */
    public unnamed.ContentShowMenuHelper menuHelper;

    /** A content page of ContentOpenTask, in the view of its action's content type. */
    private void showContentPage(unnamed.HtmlPage page) {
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
        // Content types 3, 301 and 2 get their own detail views, and every other type falls back
        // to ContentShowView; in each case the view is added before init is called.
        switch (actionItem.contentType) {
            case 3:
                cn.ralrotra.client3475370.view.WeiboDetailPageView weiboView = new cn.ralrotra.client3475370.view.WeiboDetailPageView(this);
                contentLayout.addView(weiboView, params);
                weiboView.init(this, actionItem, page);
                break;
            case 301:
                cn.ralrotra.client3475370.view.PersonDetailPageView personView = new cn.ralrotra.client3475370.view.PersonDetailPageView(this);
                contentLayout.addView(personView, params);
                personView.init(this, actionItem, page);
                break;
            case 2:
                cn.ralrotra.client3475370.view.CommodityDetailPageView commodityView = new cn.ralrotra.client3475370.view.CommodityDetailPageView(this);
                contentLayout.addView(commodityView, params);
                commodityView.init(this, actionItem, page);
                break;
            default:
                cn.ralrotra.client3475370.view.ContentShowView contentView = new cn.ralrotra.client3475370.view.ContentShowView(this);
                contentLayout.addView(contentView, params);
                contentView.init(this, actionItem, page);
                break;
        }
        // The page's title and actions replace the ActionItem title that onCreate set.
        applyPageResult(page);
    }

    /** A content page's title, and its actions as the title-bar menu's rows. */
    public void applyPageResult(unnamed.HtmlPage page) {
        // Both the title and the menu rows come from the page; a page with no actions passes them
        // to setItems as they are.
        setTitleText(page.title, page.actions);
    }

    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        if (menuHelper != null) {
            menuHelper.initMenu(menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /** The logged-in shop user (MyApplication.userInfo), taken when the orders open. */
    public unnamed.ShopUser userInfo;

    /** A content list's page has arrived: its actions become the screen's rows of the menu. */
    public void applyPageResult(ListResult result) {
        // Only the menu rows change here; the title stays as it was.
        menuBar.setItems(result.status.actions);
    }

    /** The state that the screen's view saved (SaveStateCallback), when the activity is made again. */
    public Bundle restoredState;

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Stores the Bundle first, then lets the map helper restore its map when one has been
        // registered.
        restoredState = savedInstanceState;
        if (mapStateHelper != null) {
            mapStateHelper.restoreState(savedInstanceState);
        }
    }

    /**
     * Both helpers stay null until the map list calls setMapHelpers; onPause and
     * onRestoreInstanceState skip them while they are null.
     */
    private unnamed.CListMapPauseHelper mapPauseHelper;
    private unnamed.CListMapStateHelper mapStateHelper;

    /** The map list's pause and restore of its map. */
    public void setMapHelpers(unnamed.CListMapPauseHelper pause, unnamed.CListMapStateHelper state) {
        mapPauseHelper = pause;
        mapStateHelper = state;
    }

    /** A nearby-shops page's line about its result, shown as the title. */
    public void applyExtraInfo(String info) {
        // Replaces the title and passes null for the menu rows.
        setTitleText(info, null);
    }
}
