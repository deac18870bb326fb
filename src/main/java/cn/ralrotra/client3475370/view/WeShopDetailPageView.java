/*
 * Fills the good-detail layout from an ItemDetailResult and holds the state that many listener and
 * task classes share through static accessors. bind wires everything in one pass: the gallery with
 * a daemon auto-scroll thread, the seller and shop views with a thread that loads the shop, up to
 * three module buttons, the tabs and picture grid, the reply list with its empty view, the SKU
 * spinner and count, and the buy panel's controls. It ends by showing tab 0 and calling onRefresh
 * on a WeShopDetailLoader built with the result. Worker threads reach the view's Handler to post
 * UI changes, and the buy panel slides through scrollPanel while panelOffset, collapsed and
 * animating track its state.
 */
package cn.ralrotra.client3475370.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.DetailGallery;
import cn.ralrotra.client3475370.component.MyRange;
import cn.ralrotra.client3475370.component.RoundImageView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.DetailTouchListener;
import unnamed.EmptyDialogClickListener;
import unnamed.FirstItemClickListener;
import unnamed.ItemDetailResult;
import unnamed.WeShopDetailShopNameClickListener;
import unnamed.WeShopDetailShopImageClickListener;
import unnamed.PicturesClickListener;
import unnamed.WeShopDetailSellerNameClickListener;
import unnamed.ProfileUidClickListener;
import unnamed.ReplySendClickListener;
import unnamed.SecondItemClickListener;
import unnamed.ShopIdClickListener;
import unnamed.ShopImageLoadTask;
import unnamed.ShopInfo;
import unnamed.ThirdItemClickListener;
import unnamed.WeShopDetailAutoScroller;
import unnamed.WeShopDetailDataTask;
import unnamed.WeShopDetailExpandListener;
import unnamed.WeShopDetailExtraTask;
import unnamed.WeShopDetailInfoTabListener;
import unnamed.WeShopDetailAlbumClickListener;
import unnamed.WeShopDetailImageAdapter;
import unnamed.WeShopDetailLoader;
import unnamed.WeShopDetailPicAdapter;
import unnamed.WeShopDetailReplyAdapter;
import unnamed.WeShopDetailPicsTabListener;
import unnamed.WeShopDetailRepliesTabListener;
import unnamed.WeShopDetailToggleListener;

import java.util.ArrayList;

/**
 * A good's detail page: its pictures scrolling by themselves, title and price, the seller and the
 * shop, the module buttons, three tabs (the latest replies with a reply box, the description, the
 * users' picture grid), and a panel with the SKU and count that "buy" opens and then buys from.
 */
public class WeShopDetailPageView extends RelativeLayout {
    /**
     * One id per module button; bind fills them in order from the result's modules.
     */
    private static final int[] MODULE_IDS = {R.id.module_1, R.id.module_2, R.id.module_3};

    private BaseActivity activity;
    private ActionItem actionItem;
    private ItemDetailResult data;
    /**
     * Created with no looper argument, so posts land on the thread that constructed the view.
     */
    private final Handler handler = new Handler();
    private WeShopDetailReplyAdapter replyAdapter;
    /**
     * The data and extra tasks are kept here so other classes can reach them through the getters
     * and setters.
     */
    private WeShopDetailDataTask dataTask;
    private WeShopDetailExtraTask extraTask;
    /**
     * A Boolean object starting at TRUE: the buy panel begins collapsed.
     */
    private Boolean collapsed = Boolean.TRUE;
    private boolean animating;
    /** How far the panel has slid in: its height when open. */
    private int panelOffset;
    /**
     * Written through setScrollingBack and read through isScrollingBack by other classes.
     */
    private boolean scrollingBack;
    /**
     * Only written here, through setTouched.
     */
    private boolean touched;
    /**
     * Reply state (the text prefix, the parent id and the id being replied to), set through the
     * setters below.
     */
    private String replyPrefix;
    private long parentId;
    private long replyId;

    public WeShopDetailPageView(Context context) {
        super(context);
        // Inflated with this view as root, so findViewById finds the layout's children.
        LayoutInflater.from(context).inflate(R.layout.weshop_detail_page, this);
    }

    public void bind(BaseActivity activity, ActionItem item, ItemDetailResult result) {
        this.activity = activity;
        this.actionItem = item;
        this.data = result;
        // The good's title also becomes the activity's title; the second argument is null.
        activity.setTitleText(result.itemInfo.title, null);
        DetailGallery gallery = getGallery(this);
        gallery.setAdapter(new WeShopDetailImageAdapter(this, result.picInfo.picUrls));
        gallery.setOnItemClickListener(new WeShopDetailAlbumClickListener(this));
        Thread scroller = new Thread(new WeShopDetailAutoScroller(this));
        // A daemon thread, so it does not keep the process alive; every bind starts another one.
        scroller.setDaemon(true);
        scroller.start();
        ((TextView) findViewById(R.id.detail_title)).setText(result.itemInfo.title);
        ((TextView) findViewById(R.id.detail_price)).setText(AppUtils.formatPrice(result.itemInfo.price));
        ((TextView) findViewById(R.id.detail_description)).setText(result.itemInfo.description);
        findViewById(R.id.detail_pictures).setOnClickListener(new PicturesClickListener(this));

        // 40dp converted to pixels, used both to request a sized image and to size the round view.
        int avatar = AppUtils.dipToPx(activity, 40);
        activity.imageLoader.displayRound(activity, ApiClient.getImageUrl(activity, result.user.avatarUrl, avatar, avatar),
                (RoundImageView) findViewById(R.id.seller_avatar), avatar, avatar, null, 0);
        findViewById(R.id.seller_avatar).setOnClickListener(new ProfileUidClickListener(this));
        ((TextView) findViewById(R.id.seller_name)).setText(result.user.name);
        findViewById(R.id.seller_name).setOnClickListener(new WeShopDetailSellerNameClickListener(this));
        findViewById(R.id.shop_button).setOnClickListener(new ShopIdClickListener(this));
        findViewById(R.id.shop_name).setOnClickListener(new WeShopDetailShopNameClickListener(this));
        findViewById(R.id.shop_image).setOnClickListener(new WeShopDetailShopImageClickListener(this));
        // The seller's shop is loaded on a new thread; bindDetail is what shows a ShopInfo once
        // one is available.
        new Thread(new ShopImageLoadTask(this)).start();

        View.OnClickListener[] modules = {new FirstItemClickListener(this), new SecondItemClickListener(this),
                new ThirdItemClickListener(this)};
        for (int i = 0; i < MODULE_IDS.length; i++) {
            Button button = (Button) findViewById(MODULE_IDS[i]);
            // Buttons are matched to modules by index: with two modules the first two are labelled
            // and wired and the third is hidden; modules past the third are ignored.
            if (i < result.modules.size()) {
                button.setText(result.modules.get(i).action.title);
                button.setOnClickListener(modules[i]);
            } else {
                button.setVisibility(View.GONE);
            }
        }
        findViewById(R.id.tab_replies).setOnClickListener(new WeShopDetailRepliesTabListener(this));
        findViewById(R.id.tab_info).setOnClickListener(new WeShopDetailInfoTabListener(this));
        findViewById(R.id.tab_pics).setOnClickListener(new WeShopDetailPicsTabListener(this));
        GridView grid = (GridView) findViewById(R.id.detail_pic_grid);
        grid.setAdapter(new WeShopDetailPicAdapter(this, result.hpPics));

        // The empty layout shows whenever the reply list has no rows.
        getReplyListView(this).setEmptyView(getEmptyLayout(this));
        getEmptyTipView(this).setText(R.string.weshop_detail_tip_reply_empty);
        findViewById(R.id.reply_send).setOnClickListener(new ReplySendClickListener(this));

        ArrayList<String> skus = new ArrayList<String>();
        // SKU names are added in list order, so spinner position i matches skus.get(i), which
        // getSkuId relies on.
        for (ItemDetailResult.Sku sku : result.itemInfo.skus) {
            skus.add(sku.name);
        }
        ((Spinner) findViewById(R.id.sku_spinner)).setAdapter(
                new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, skus));
        // The count starts at 1.
        getCountView(this).setCount(1);
        // The arrow opens the panel, while the buy button's listener toggles it.
        getArrowView(this).setOnClickListener(new WeShopDetailExpandListener(this));
        findViewById(R.id.detail_buy).setOnClickListener(new WeShopDetailToggleListener(this));

        // Every touch the activity's content layout dispatches is seen by DetailTouchListener.
        activity.contentLayout.setOndispatchTouchEvent(new DetailTouchListener(this));
        // Tab 0 is shown before the loader's refresh starts.
        setTab(0);
        new WeShopDetailLoader(this, result).onRefresh();
    }

    /** Shows tab 0 (replies), 1 (description) or 2 (pictures of users). */
    public void setTab(int tab) {
        int[] panels = {R.id.detail_reply_panel, R.id.detail_description, R.id.detail_pic_grid};
        int[] tabs = {R.id.tab_replies, R.id.tab_info, R.id.tab_pics};
        for (int i = 0; i < panels.length; i++) {
            // Only the matching panel is shown and its tab selected: setTab(1) shows the
            // description and selects the info tab, and a value outside 0 to 2 hides all three
            // panels.
            findViewById(panels[i]).setVisibility(i == tab ? View.VISIBLE : View.GONE);
            findViewById(tabs[i]).setSelected(i == tab);
        }
    }

    /** Shows the seller's shop: its name and picture. */
    public static void bindDetail(WeShopDetailPageView view, BaseActivity activity, ShopInfo shopInfo) {
        ((TextView) view.findViewById(R.id.shop_name)).setText(shopInfo.name);
        // The same 40dp size as the seller's avatar.
        int size = AppUtils.dipToPx(activity, 40);
        activity.imageLoader.display(activity, ApiClient.getImageUrl(activity, shopInfo.imageUrl, size, size),
                (ImageView) view.findViewById(R.id.shop_image), size, size, null, 0);
    }

    public static BaseActivity getActivity(WeShopDetailPageView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopDetailPageView view) {
        return view.handler;
    }

    public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.info).setMessage(message)
                .setPositiveButton(R.string.ok, new EmptyDialogClickListener(view)).show();
    }

    public static ItemDetailResult getData(WeShopDetailPageView view) {
        return view.data;
    }

    public static ActionItem getActionItem(WeShopDetailPageView view) {
        return view.actionItem;
    }

    public static long getSkuId(WeShopDetailPageView view) {
        ArrayList<ItemDetailResult.Sku> skus = view.data.itemInfo.skus;
        // With no SKUs the id is 0; otherwise it is the SKU at the spinner's selected position,
        // which bind's ordering keeps aligned.
        return skus.isEmpty() ? 0 : skus.get(((Spinner) view.findViewById(R.id.sku_spinner)).getSelectedItemPosition()).id;
    }

    public static MyRange getCountView(WeShopDetailPageView view) {
        return (MyRange) view.findViewById(R.id.detail_count);
    }

    public static View getExpandPanel(WeShopDetailPageView view) {
        return view.findViewById(R.id.detail_panel);
    }

    public static Boolean isCollapsed(WeShopDetailPageView view) {
        return view.collapsed;
    }

    public static void setCollapsed(WeShopDetailPageView view, Boolean collapsed) {
        view.collapsed = collapsed;
    }

    public static boolean isAnimating(WeShopDetailPageView view) {
        return view.animating;
    }

    public static void setAnimating(WeShopDetailPageView view, boolean animating) {
        view.animating = animating;
    }

    public static View getArrowView(WeShopDetailPageView view) {
        return view.findViewById(R.id.detail_arrow);
    }

    /** One step of the panel's slide: positive in, negative out. */
    public static void scrollPanel(WeShopDetailPageView view, int step) {
        // Steps accumulate with no clamping here, so the callers' steps decide where the slide
        // stops.
        view.panelOffset += step;
        View panel = getExpandPanel(view);
        // The scroll is the offset minus the panel's height: for a height of 300, an offset of 0
        // scrolls to -300 and pushes the content out of view, while 300 scrolls to 0 and shows it
        // all.
        panel.scrollTo(0, view.panelOffset - panel.getHeight());
    }

    public static DetailGallery getGallery(WeShopDetailPageView view) {
        return (DetailGallery) view.findViewById(R.id.detail_gallery);
    }

    public static boolean isScrollingBack(WeShopDetailPageView view) {
        return view.scrollingBack;
    }

    public static void setScrollingBack(WeShopDetailPageView view, boolean scrollingBack) {
        view.scrollingBack = scrollingBack;
    }

    public static void setTouched(WeShopDetailPageView view, boolean touched) {
        view.touched = touched;
    }

    /** Whether the pictures can be swiped: there is more than one. */
    public static boolean isPagerEnabled(WeShopDetailPageView view) {
        return view.data.picInfo.picUrls.size() > 1;
    }

    public static EditText getReplyInput(WeShopDetailPageView view) {
        return (EditText) view.findViewById(R.id.reply_input);
    }

    public static String getReplyPrefix(WeShopDetailPageView view) {
        return view.replyPrefix;
    }

    public static void setReplyPrefix(WeShopDetailPageView view, String replyPrefix) {
        view.replyPrefix = replyPrefix;
    }

    public static long getParentId(WeShopDetailPageView view) {
        return view.parentId;
    }

    public static void setParentId(WeShopDetailPageView view, long parentId) {
        view.parentId = parentId;
    }

    public static long getReplyId(WeShopDetailPageView view) {
        return view.replyId;
    }

    public static void setReplyId(WeShopDetailPageView view, long replyId) {
        view.replyId = replyId;
    }

    public static ListView getReplyListView(WeShopDetailPageView view) {
        return (ListView) view.findViewById(R.id.reply_list);
    }

    public static WeShopDetailReplyAdapter getReplyAdapter(WeShopDetailPageView view) {
        return view.replyAdapter;
    }

    public static void setReplyAdapter(WeShopDetailPageView view, WeShopDetailReplyAdapter adapter) {
        view.replyAdapter = adapter;
    }

    public static View getEmptyLayout(WeShopDetailPageView view) {
        return view.findViewById(R.id.reply_empty);
    }

    public static TextView getEmptyTipView(WeShopDetailPageView view) {
        return (TextView) view.findViewById(R.id.reply_empty_tip);
    }

    /** Where the replies go: this page. */
    public static WeShopDetailPageView getDataTarget(WeShopDetailPageView view) {
        return view;
    }

    public static WeShopDetailDataTask getDataTask(WeShopDetailPageView view) {
        return view.dataTask;
    }

    public static void setDataTask(WeShopDetailPageView view, WeShopDetailDataTask task) {
        view.dataTask = task;
    }

    public static WeShopDetailExtraTask getExtraTask(WeShopDetailPageView view) {
        return view.extraTask;
    }

    public static void setExtraTask(WeShopDetailPageView view, WeShopDetailExtraTask task) {
        view.extraTask = task;
    }
}
