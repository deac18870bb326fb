/*
 * Shows a shop's header, one filter button each for all goods, every category and every tag, and a
 * searchable, paged list of the shop's goods. bindData fills the header, adds the filters,
 * installs the listeners and starts the first search. search runs ShopItemsLoader on a new thread,
 * and the loader and other helpers read and update page, totalPages, searching, hasMore, items and
 * the adapter through the static accessors. onLoadMore asks for the next page of the same search,
 * and refresh restarts that search at page 0.
 */
package cn.ralrotra.client3475370.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.XListView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.DataCallback;
import unnamed.ShopHomeDialogDismissListener;
import unnamed.SearchBoxLayoutParamsApplier;
import unnamed.LoadingDialog;
import unnamed.ResponseWrapper;
import unnamed.SearchActionListener;
import unnamed.SearchBoxTouchEventHandler;
import unnamed.SearchBoxTouchHandler;
import unnamed.SearchBoxHeaderTouchHandler;
import unnamed.ShopCategoryClickListener;
import unnamed.ShopHomeRefresher;
import unnamed.ShopHomeResult;
import unnamed.ShopItemsAdapter;
import unnamed.ShopItemsLoader;
import unnamed.SoftInputToggler;

import java.util.ArrayList;
import java.util.Timer;

/**
 * A shop's home: its header, its categories and tags, a search box that grows when tapped, and
 * the shop's goods two a row, searched and paged by the server (20 a page).
 */
public class WeShopShopHomeView extends RelativeLayout implements View.OnClickListener, DataCallback,
        XListView.OnLoadMoreListener {
    private BaseActivity activity;
    private ShopHomeResult result;
    /**
     * Bound to the looper of the thread that builds the view, so posted layout and refresh work
     * runs there.
     */
    private final Handler handler = new Handler();
    private final LoadingDialog loadingDialog;
    /** The search box's fade-in as it grows; touches elsewhere reset it. */
    private final Animation searchBoxAnimation = new AlphaAnimation(0.4F, 1.0F);
    /**
     * Goods gathered across the pages of the current search; cleared only when page 0 starts a new
     * one. It is final, so a helper holding it from getItems keeps the same list.
     */
    private final ArrayList items = new ArrayList();
    /**
     * Rows built by buildDisplayList, replaced as a whole through setDisplayList.
     */
    private ArrayList displayList = new ArrayList();
    private ShopItemsAdapter adapter;
    /**
     * 0 marks a new search; onLoadMore raises it by one per page, refresh puts it back to 0, and
     * helpers set it through setPage.
     */
    private int page;
    private int totalPages;
    private boolean hasMore;
    private boolean searching;
    private boolean focused;
    /**
     * Set through setKeyword; a new search called with an empty kw falls back to it.
     */
    private String keyword = "";
    /** The keywords of the search that the pages belong to. */
    private String keywords = "";
    private long categoryId;
    private String tag = "";

    public WeShopShopHomeView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_shop_home, this);
        loadingDialog = LoadingDialog.create(context);
        // Matches the 300 ms delay before the keyboard is toggled in onClick.
        searchBoxAnimation.setDuration(300);
        // Keeps a focused view, which the search action asks the window for.
        setFocusableInTouchMode(true);
    }

    public void bindData(BaseActivity activity, ActionItem item, ShopHomeResult result) {
        this.activity = activity;
        this.result = result;
        activity.setTitleText(result.shopInfo.name, null);
        ((TextView) findViewById(R.id.shop_home_name)).setText(result.shopInfo.name);
        ((TextView) findViewById(R.id.shop_home_notice)).setText(result.shopInfo.notice);
        // 60 dp in pixels, used as both the requested image size and the view size, so the image
        // is square.
        int size = AppUtils.dipToPx(activity, 60);
        activity.imageLoader.display(activity, ApiClient.getImageUrl(activity, result.shopInfo.imageUrl, size, size),
                (ImageView) findViewById(R.id.shop_home_image), size, size, null, 0);
        LinearLayout filters = (LinearLayout) findViewById(R.id.shop_home_filters);
        // The "all" filter passes category 0 and an empty tag, the same values as the first
        // search. Categories pass their id with an empty tag, and tags pass 0 with the bare tag;
        // the "#" appears only on the label.
        addFilter(filters, activity.getString(R.string.shop_home_all), 0, "");
        for (ShopHomeResult.CategoryItem category : result.categories) {
            addFilter(filters, category.name, category.id, "");
        }
        for (String t : result.tags) {
            addFilter(filters, "#" + t, 0, t);
        }
        getSearchBox(this).setOnEditorActionListener(new SearchActionListener(this));
        getSearchBox(this).setOnClickListener(this);
        getListView(this).setOnLoadMoreListener(this);
        getListView(this).setOnTouchListener(new SearchBoxTouchHandler(this));
        findViewById(R.id.shop_home_header).setOnTouchListener(new SearchBoxHeaderTouchHandler(this));
        activity.contentLayout.setOndispatchTouchEvent(new SearchBoxTouchEventHandler(this));
        // Registers this view as the activity's data callback, which is how the activity reaches
        // onRefresh.
        activity.setDataCallback(this);
        requestFocus();
        // Starts at page 0 with no category, kw or tag, so the keyword field decides the first
        // search's words.
        search(0, "", "");
    }

    private void addFilter(LinearLayout filters, String name, long cid, String tag) {
        TextView filter = (TextView) LayoutInflater.from(activity).inflate(R.layout.shop_home_filter, filters, false);
        filter.setText(name);
        filter.setOnClickListener(new ShopCategoryClickListener(this, cid, tag));
        filters.addView(filter);
    }

    /** Searches the shop's goods: a page of 0 starts a new search, any other loads that page of it. */
    public void search(long cid, String kw, String tag) {
        // Category and tag are stored on every call, so onLoadMore and refresh can repeat them.
        categoryId = cid;
        this.tag = tag;
        // Only a new search clears the goods and picks its words; later pages keep keywords
        // unchanged, so onLoadMore can pass an empty kw. For example, kw "" with keyword "shoes"
        // searches "shoes", while kw "bag" searches "bag".
        if (page == 0) {
            items.clear();
            keywords = kw.length() > 0 ? kw : keyword;
        }
        loadingDialog.show();
        // Passes the resolved keywords rather than kw, so every page of a search uses the same
        // words.
        new Thread(new ShopItemsLoader(this, cid, tag, keywords)).start();
    }

    /** The list's end: the next page of the same search. */
    @Override
    public void onLoadMore() {
        // Nothing loads while a load is in flight or once the last page is reached. With
        // totalPages 3, page 2 becomes 3 and loads, while page 3 only stops the list's loading
        // state.
        if (searching || page >= totalPages) {
            getListView(this).stopLoadMore();
            return;
        }
        page++;
        // Set before the load starts; helpers read it back through hasMore.
        hasMore = true;
        search(categoryId, "", tag);
    }

    /** The search box: grows to the full width and brings up the keyboard. */
    @Override
    public void onClick(View v) {
        // The focused flag stops repeated taps from growing the box again; setFocused lets other
        // classes clear it.
        if (!focused) {
            focused = true;
            EditText box = getSearchBox(this);
            // Made focusable in touch mode first, so requestFocus can succeed while the user is
            // touching the screen.
            box.setFocusableInTouchMode(true);
            box.requestFocus();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) box.getLayoutParams();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // The changed params are applied through a post to the handler rather than directly.
            handler.post(new SearchBoxLayoutParamsApplier(this, params));
            box.startAnimation(searchBoxAnimation);
            // The delay matches the animation's 300 ms; a Timer task runs on the Timer's own
            // thread, not the UI thread.
            new Timer().schedule(new SoftInputToggler(this), 300);
        }
    }

    /** The menu's refresh. */
    @Override
    public void onRefresh() {
        // Posted so the refresh runs on the handler's thread, whatever thread calls onRefresh.
        handler.post(new ShopHomeRefresher(this));
    }

    /** Loads the first page of the current search again. */
    public static void refresh(WeShopShopHomeView view) {
        // Resetting page first makes search clear items and choose its words again. Passing
        // keywords back keeps the same words, and an empty value falls back to keyword.
        view.page = 0;
        view.search(view.categoryId, view.keywords, view.tag);
    }

    public static BaseActivity getActivity(WeShopShopHomeView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopShopHomeView view) {
        return view.handler;
    }

    public static LoadingDialog getLoadingDialog(WeShopShopHomeView view) {
        return view.loadingDialog;
    }

    public static void showMessage(WeShopShopHomeView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.info).setMessage(message)
                .setPositiveButton(R.string.ok, new ShopHomeDialogDismissListener(view)).show();
    }

    public static EditText getSearchBox(WeShopShopHomeView view) {
        // Looked up on each call rather than cached in a field.
        return (EditText) view.findViewById(R.id.shop_home_search);
    }

    public static XListView getListView(WeShopShopHomeView view) {
        return (XListView) view.findViewById(R.id.shop_home_list);
    }

    public static void setFocused(WeShopShopHomeView view, boolean focused) {
        view.focused = focused;
    }

    public static Animation getSearchBoxAnimation(WeShopShopHomeView view) {
        return view.searchBoxAnimation;
    }

    public static boolean isSearching(WeShopShopHomeView view) {
        return view.searching;
    }

    public static void setSearching(WeShopShopHomeView view, boolean searching) {
        view.searching = searching;
    }

    public static boolean hasMore(WeShopShopHomeView view) {
        return view.hasMore;
    }

    public static void setHasMore(WeShopShopHomeView view, boolean hasMore) {
        view.hasMore = hasMore;
    }

    public static void setKeyword(WeShopShopHomeView view, String keyword) {
        view.keyword = keyword;
    }

    public static int getPage(WeShopShopHomeView view) {
        return view.page;
    }

    public static void setPage(WeShopShopHomeView view, int page) {
        view.page = page;
    }

    public static int getTotalPages(WeShopShopHomeView view) {
        return view.totalPages;
    }

    public static void setTotalPages(WeShopShopHomeView view, int totalPages) {
        view.totalPages = totalPages;
    }

    public static long getCategoryId(WeShopShopHomeView view) {
        return view.categoryId;
    }

    public static String getTag(WeShopShopHomeView view) {
        return view.tag;
    }

    public static ShopHomeResult.SearchParams getSearchParams(WeShopShopHomeView view) {
        // Reads from the bound result, so bindData must have run first.
        return view.result.searchParams;
    }

    public static ArrayList getItems(WeShopShopHomeView view) {
        return view.items;
    }

    /** The goods in pairs, one pair a row (the second of the last may be null). */
    public static ArrayList buildDisplayList(WeShopShopHomeView view, ArrayList goods) {
        // Pairs goods two a row. For example, five goods give three rows: [g0, g1], [g2, g3] and
        // [g4, null]; an empty list gives no rows.
        ArrayList rows = new ArrayList();
        for (int i = 0; i < goods.size(); i += 2) {
            rows.add(new ResponseWrapper.GoodsItem[] {(ResponseWrapper.GoodsItem) goods.get(i),
                    i + 1 < goods.size() ? (ResponseWrapper.GoodsItem) goods.get(i + 1) : null});
        }
        return rows;
    }

    public static ArrayList getDisplayList(WeShopShopHomeView view) {
        return view.displayList;
    }

    public static void setDisplayList(WeShopShopHomeView view, ArrayList displayList) {
        view.displayList = displayList;
    }

    public static ShopItemsAdapter getAdapter(WeShopShopHomeView view) {
        return view.adapter;
    }

    public static void setAdapter(WeShopShopHomeView view, ShopItemsAdapter adapter) {
        view.adapter = adapter;
    }
}
