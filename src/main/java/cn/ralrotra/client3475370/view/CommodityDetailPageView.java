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
import unnamed.ShareDialogClickListener2;
import unnamed.StatusResult;

/**
 * A commodity (content type 2): its picture, texts and prices, two action buttons, an info and a
 * link section, an image grid and a share button; the page's text is its DetailResponse as JSON.
 * The one-letter accessors are the names its helpers call.
 */
public class CommodityDetailPageView extends LinearLayout {
    private HtmlPage page;
    private BaseActivity activity;
    private boolean loading;
    private ActionItem actionItem;
    private final Handler handler = new Handler();
    private ProgressDialog progressDialog;
    private CommodityHtmlLoader loader;
    private String[] pictures;
    private ImageView picture;
    private TextView title, subtitle, price, originalPrice, discount, sales, remark;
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
    private ArrayList images;

    public CommodityDetailPageView(Context context) {
        super(context);
    }

    public void a(BaseActivity act, ActionItem item, HtmlPage page) {
        activity = act;
        actionItem = item;
        this.page = page;
        progressDialog = new ProgressDialog(act);
        progressDialog.setMessage(act.getString(R.string.loading));
        loader = new CommodityHtmlLoader(this);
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
        act.setDataCallback(new CommodityDetailRefresher(this));
        act.setDismissCallback(new CommodityDetailUpdater(this));
        setUI(act, page.content.html);
    }

    /** Reads the DetailResponse from the page's text and binds it on the UI thread; any thread. */
    public void setUI(BaseActivity act, String html) {
        DetailResponse response = null;
        try {
            response = new DetailResponse(new DocumentResult(html));
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.post(new CommodityDetailBinder(this, response, act));
    }

    /** Shows a failed status: its actions, retry and cancel. */
    public void showStatusDialog(BaseActivity act, StatusResult result) {
        loading = false;
        CharSequence[] items = ContentShowView.statusChoices(act, result);
        new AlertDialog.Builder(act).setTitle(result.message)
                .setItems(items, new ShareDialogClickListener2(this, result, act, items)).show();
    }

    public static HtmlPage a(CommodityDetailPageView v) {
        return v.page;
    }

    public static void a(CommodityDetailPageView v, HtmlPage page) {
        v.page = page;
    }

    public static BaseActivity b(CommodityDetailPageView v) {
        return v.activity;
    }

    /** Fetches the page again. */
    public static void a(CommodityDetailPageView v, BaseActivity act) {
        v.progressDialog.show();
        new Thread(v.loader).start();
    }

    public static boolean c(CommodityDetailPageView v) {
        return v.loading;
    }

    public static void a(CommodityDetailPageView v, boolean loading) {
        v.loading = loading;
    }

    public static ActionItem d(CommodityDetailPageView v) {
        return v.actionItem;
    }

    public static Handler e(CommodityDetailPageView v) {
        return v.handler;
    }

    public static ProgressDialog f(CommodityDetailPageView v) {
        return v.progressDialog;
    }

    public static CommodityHtmlLoader g(CommodityDetailPageView v) {
        return v.loader;
    }

    public static String[] h(CommodityDetailPageView v) {
        return v.pictures;
    }

    public static void a(CommodityDetailPageView v, String[] pictures) {
        v.pictures = pictures;
    }

    public static ImageView i(CommodityDetailPageView v) {
        return v.picture;
    }

    public static TextView j(CommodityDetailPageView v) {
        return v.title;
    }

    public static TextView k(CommodityDetailPageView v) {
        return v.subtitle;
    }

    public static TextView l(CommodityDetailPageView v) {
        return v.price;
    }

    public static TextView m(CommodityDetailPageView v) {
        return v.originalPrice;
    }

    public static TextView n(CommodityDetailPageView v) {
        return v.discount;
    }

    public static TextView o(CommodityDetailPageView v) {
        return v.sales;
    }

    public static TextView p(CommodityDetailPageView v) {
        return v.remark;
    }

    public static ActionItem q(CommodityDetailPageView v) {
        return v.buttonAction;
    }

    public static void a(CommodityDetailPageView v, ActionItem action) {
        v.buttonAction = action;
    }

    public static View r(CommodityDetailPageView v) {
        return v.button;
    }

    public static TextView s(CommodityDetailPageView v) {
        return v.buttonText;
    }

    public static View t(CommodityDetailPageView v) {
        return v.infoSection;
    }

    public static TextView u(CommodityDetailPageView v) {
        return v.infoTitle;
    }

    public static TextView v(CommodityDetailPageView v) {
        return v.infoSummary;
    }

    public static TextView w(CommodityDetailPageView v) {
        return v.infoDetail;
    }

    public static ActionItem x(CommodityDetailPageView v) {
        return v.infoAction;
    }

    public static void b(CommodityDetailPageView v, ActionItem action) {
        v.infoAction = action;
    }

    public static ActionItem y(CommodityDetailPageView v) {
        return v.secondButtonAction;
    }

    public static void c(CommodityDetailPageView v, ActionItem action) {
        v.secondButtonAction = action;
    }

    public static View z(CommodityDetailPageView v) {
        return v.secondButton;
    }

    public static TextView A(CommodityDetailPageView v) {
        return v.secondButtonText;
    }

    public static View B(CommodityDetailPageView v) {
        return v.linkSection;
    }

    public static ImageView C(CommodityDetailPageView v) {
        return v.linkThumb;
    }

    public static TextView D(CommodityDetailPageView v) {
        return v.linkTitle;
    }

    public static ImageView E(CommodityDetailPageView v) {
        return v.linkIcon;
    }

    public static ActionItem F(CommodityDetailPageView v) {
        return v.linkAction;
    }

    public static void d(CommodityDetailPageView v, ActionItem action) {
        v.linkAction = action;
    }

    public static View G(CommodityDetailPageView v) {
        return v.linkRow;
    }

    public static View H(CommodityDetailPageView v) {
        return v.gridSection;
    }

    public static GridView I(CommodityDetailPageView v) {
        return v.grid;
    }

    public static ImageView J(CommodityDetailPageView v) {
        return v.share;
    }

    public static ArrayList K(CommodityDetailPageView v) {
        return v.images;
    }

    public static void a(CommodityDetailPageView v, ArrayList images) {
        v.images = images;
    }
}
