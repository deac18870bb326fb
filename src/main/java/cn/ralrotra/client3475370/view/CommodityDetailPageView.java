/*
 * Shows a commodity detail page built from an HtmlPage. init inflates the layout, caches every
 * part in fields, registers a refresh and a dismiss callback with the activity and binds the
 * page's text. setUI parses that text into a DetailResponse and posts a binder built with this
 * view to the Handler. The binder, loader and dialog listener reach the fields through the static
 * getters and setters, which also let them store the picture list, image list and the actions
 * behind the buttons, info and link sections. reload shows the progress dialog and runs the loader
 * on a new thread.
 */
package cn.ralrotra.client3475370.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.ActionItem;
import unnamed.CommodityDetailBinder;
import unnamed.CommodityDetailRefresher;
import unnamed.CommodityDetailUpdater;
import unnamed.CommodityHtmlLoader;
import unnamed.DetailResponse;
import unnamed.DocumentResult;
import unnamed.HtmlPage;
import unnamed.CommodityDetailStatusDialogListener;
import unnamed.StatusResult;

/**
 * A commodity (content type 2): its picture, texts and prices, two action buttons, an info and a
 * link section, an image grid and a share button; the page's text is its DetailResponse as JSON.
 */
public class CommodityDetailPageView extends LinearLayout {
    /**
     * Replaced through setPage; init reads page.content.html for the first bind.
     */
    private HtmlPage page;
    private BaseActivity activity;
    private boolean loading;
    private ActionItem actionItem;
    private final Handler handler = new Handler();
    private ProgressDialog progressDialog;
    private CommodityHtmlLoader loader;
    /**
     * Null until setPictures stores them.
     */
    private String[] pictures;
    private ImageView picture;
    private TextView title, subtitle, price, originalPrice, discount, sales, remark;
    /**
     * This and the other action fields stay null until their setters are called.
     */
    private ActionItem buttonAction;
    private View button;
    private TextView buttonText;
    private View infoSection;
    private TextView infoTitle, infoSummary, infoDetail;
    private ActionItem infoAction;
    private ActionItem secondButtonAction;
    private View secondButton;
    private TextView secondButtonText;
    private View linkSection;
    private ImageView linkThumb;
    private TextView linkTitle;
    private ImageView linkIcon;
    private ActionItem linkAction;
    private View linkRow;
    private View gridSection;
    private GridView grid;
    private ImageView share;
    /**
     * A raw list stored through setImages and handed out by reference.
     */
    private ArrayList images;

    /**
     * Only the super call runs here; init must be called before any other use, since every field
     * is null until then.
     */
    public CommodityDetailPageView(Context context) {
        super(context);
    }

    public void init(BaseActivity act, ActionItem item, HtmlPage page) {
        activity = act;
        actionItem = item;
        this.page = page;
        // Shown by reload; it is not dismissed anywhere in this class.
        progressDialog = new ProgressDialog(act);
        progressDialog.setMessage(act.getString(R.string.loading));
        // One loader instance is built here, and reload passes the same one to each new thread.
        loader = new CommodityHtmlLoader(this);
        // The layout is inflated into this view first, so the findViewById calls below can find
        // its parts.
        LayoutInflater.from(act).inflate(R.layout.commodity_detail, this);
        picture = (ImageView) findViewById(R.id.commodity_picture);
        title = (TextView) findViewById(R.id.commodity_title);
        subtitle = (TextView) findViewById(R.id.commodity_subtitle);
        price = (TextView) findViewById(R.id.commodity_price);
        originalPrice = (TextView) findViewById(R.id.commodity_original_price);
        discount = (TextView) findViewById(R.id.commodity_discount);
        sales = (TextView) findViewById(R.id.commodity_sales);
        remark = (TextView) findViewById(R.id.commodity_remark);
        button = findViewById(R.id.commodity_button);
        buttonText = (TextView) findViewById(R.id.commodity_button_text);
        infoSection = findViewById(R.id.info_section);
        infoTitle = (TextView) findViewById(R.id.info_title);
        infoSummary = (TextView) findViewById(R.id.info_summary);
        infoDetail = (TextView) findViewById(R.id.info_detail);
        secondButton = findViewById(R.id.second_button);
        secondButtonText = (TextView) findViewById(R.id.second_button_text);
        linkSection = findViewById(R.id.link_section);
        linkThumb = (ImageView) findViewById(R.id.link_thumb);
        linkTitle = (TextView) findViewById(R.id.link_title);
        linkIcon = (ImageView) findViewById(R.id.link_icon);
        linkRow = findViewById(R.id.link_row);
        gridSection = findViewById(R.id.grid_section);
        grid = (GridView) findViewById(R.id.image_grid);
        share = (ImageView) findViewById(R.id.share_button);
        // The activity's data callback refreshes this page, and its dismiss callback updates it.
        act.setDataCallback(new CommodityDetailRefresher(this));
        act.setDismissCallback(new CommodityDetailUpdater(this));
        // The first bind uses the page given to init, so page.content must be non-null.
        setUI(act, page.content.html);
    }

    /** Reads the DetailResponse from the page's text and binds it on the UI thread; any thread. */
    public void setUI(BaseActivity act, String html) {
        // Stays null if parsing throws, and the binder is then posted with a null response.
        DetailResponse response = null;
        try {
            response = new DetailResponse(new DocumentResult(html));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Handler was created when this view was constructed, so binding runs on that thread's
        // looper whichever thread calls setUI.
        handler.post(new CommodityDetailBinder(this, response, act));
    }

    /** Shows a failed status: its actions, retry and cancel. */
    public void showStatusDialog(BaseActivity act, StatusResult result) {
        // Clearing loading before the dialog lets a retry start a new load.
        loading = false;
        // The choice list comes from ContentShowView, the same builder the content page uses.
        CharSequence[] items = ContentShowView.statusChoices(act, result);
        new AlertDialog.Builder(act).setTitle(result.message)
                .setItems(items, new CommodityDetailStatusDialogListener(this, result, act, items)).show();
    }

    public static HtmlPage getPage(CommodityDetailPageView v) {
        return v.page;
    }

    public static void setPage(CommodityDetailPageView v, HtmlPage page) {
        v.page = page;
    }

    public static BaseActivity getActivity(CommodityDetailPageView v) {
        return v.activity;
    }

    /** Fetches the page again. */
    public static void reload(CommodityDetailPageView v, BaseActivity act) {
        // The act argument is not used; the dialog is shown before the load thread starts, so it
        // is up while the loader runs.
        v.progressDialog.show();
        new Thread(v.loader).start();
    }

    public static boolean isLoading(CommodityDetailPageView v) {
        return v.loading;
    }

    public static void setLoading(CommodityDetailPageView v, boolean loading) {
        v.loading = loading;
    }

    public static ActionItem getActionItem(CommodityDetailPageView v) {
        return v.actionItem;
    }

    public static Handler getHandler(CommodityDetailPageView v) {
        return v.handler;
    }

    public static ProgressDialog getProgressDialog(CommodityDetailPageView v) {
        return v.progressDialog;
    }

    public static CommodityHtmlLoader getLoader(CommodityDetailPageView v) {
        return v.loader;
    }

    public static String[] getPictures(CommodityDetailPageView v) {
        return v.pictures;
    }

    public static void setPictures(CommodityDetailPageView v, String[] pictures) {
        v.pictures = pictures;
    }

    public static ImageView getPictureView(CommodityDetailPageView v) {
        return v.picture;
    }

    public static TextView getTitleView(CommodityDetailPageView v) {
        return v.title;
    }

    public static TextView getSubtitleView(CommodityDetailPageView v) {
        return v.subtitle;
    }

    public static TextView getPriceView(CommodityDetailPageView v) {
        return v.price;
    }

    public static TextView getOriginalPriceView(CommodityDetailPageView v) {
        return v.originalPrice;
    }

    public static TextView getDiscountView(CommodityDetailPageView v) {
        return v.discount;
    }

    public static TextView getSalesView(CommodityDetailPageView v) {
        return v.sales;
    }

    public static TextView getRemarkView(CommodityDetailPageView v) {
        return v.remark;
    }

    public static ActionItem getButtonAction(CommodityDetailPageView v) {
        return v.buttonAction;
    }

    public static void setButtonAction(CommodityDetailPageView v, ActionItem action) {
        v.buttonAction = action;
    }

    public static View getButton(CommodityDetailPageView v) {
        return v.button;
    }

    public static TextView getButtonTextView(CommodityDetailPageView v) {
        return v.buttonText;
    }

    public static View getInfoSection(CommodityDetailPageView v) {
        return v.infoSection;
    }

    public static TextView getInfoTitleView(CommodityDetailPageView v) {
        return v.infoTitle;
    }

    public static TextView getInfoSummaryView(CommodityDetailPageView v) {
        return v.infoSummary;
    }

    public static TextView getInfoDetailView(CommodityDetailPageView v) {
        return v.infoDetail;
    }

    public static ActionItem getInfoAction(CommodityDetailPageView v) {
        return v.infoAction;
    }

    public static void setInfoAction(CommodityDetailPageView v, ActionItem action) {
        v.infoAction = action;
    }

    public static ActionItem getSecondButtonAction(CommodityDetailPageView v) {
        return v.secondButtonAction;
    }

    public static void setSecondButtonAction(CommodityDetailPageView v, ActionItem action) {
        v.secondButtonAction = action;
    }

    public static View getSecondButton(CommodityDetailPageView v) {
        return v.secondButton;
    }

    public static TextView getSecondButtonTextView(CommodityDetailPageView v) {
        return v.secondButtonText;
    }

    public static View getLinkSection(CommodityDetailPageView v) {
        return v.linkSection;
    }

    public static ImageView getLinkThumb(CommodityDetailPageView v) {
        return v.linkThumb;
    }

    public static TextView getLinkTitleView(CommodityDetailPageView v) {
        return v.linkTitle;
    }

    public static ImageView getLinkIcon(CommodityDetailPageView v) {
        return v.linkIcon;
    }

    public static ActionItem getLinkAction(CommodityDetailPageView v) {
        return v.linkAction;
    }

    public static void setLinkAction(CommodityDetailPageView v, ActionItem action) {
        v.linkAction = action;
    }

    public static View getLinkRow(CommodityDetailPageView v) {
        return v.linkRow;
    }

    public static View getGridSection(CommodityDetailPageView v) {
        return v.gridSection;
    }

    public static GridView getGrid(CommodityDetailPageView v) {
        return v.grid;
    }

    public static ImageView getShareButton(CommodityDetailPageView v) {
        return v.share;
    }

    public static ArrayList getImages(CommodityDetailPageView v) {
        return v.images;
    }

    public static void setImages(CommodityDetailPageView v, ArrayList images) {
        v.images = images;
    }
}
