/*
 * Shows a shop's details from a ShopInfo. The constructor inflates the layout. setData stores the
 * data, sets up the WebView with JavaScript, its own client, alert handling and downloads, wires
 * the phone field to dialing, and posts DetailUpdateRunnable to fill the fields. The static
 * getters look each child up by id on every call, so they work as soon as the constructor has
 * inflated the layout.
 */
package cn.ralrotra.client3475370.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.RoundImageView;
import unnamed.AlertWebChromeClient;
import unnamed.AroundDetailWebViewClient;
import unnamed.DetailUpdateRunnable;
import unnamed.PhoneDialListener;
import unnamed.ShopInfo;
import unnamed.WebDownloadListener;

/**
 * A nearby shop's location detail: name, picture, hours, description, address, phone (tap to
 * dial), notice, discount badge, and its web page, whose links go through ApiClient.
 */
public class WeShopAroundDetailView extends RelativeLayout {
    private BaseActivity activity;
    private ShopInfo shopInfo;
    /**
     * No looper argument, so posts go to the looper of the thread that built the view.
     */
    private final Handler handler = new Handler();

    public WeShopAroundDetailView(Context context) {
        super(context);
        // Inflated here so that the id lookups in setData and the getters find their views.
        LayoutInflater.from(context).inflate(R.layout.weshop_around_detail, this);
    }

    public void setData(BaseActivity activity, ShopInfo shopInfo) {
        this.activity = activity;
        this.shopInfo = shopInfo;
        WebView web = getWebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new AroundDetailWebViewClient(this));
        web.setWebChromeClient(new AlertWebChromeClient(this, new WebChromeClient()));
        web.setDownloadListener(new WebDownloadListener(this));
        // The listener is given this shopInfo directly, so a later setData installs a new one with
        // the new data.
        getPhoneView(this).setOnClickListener(new PhoneDialListener(this, shopInfo));
        // Posted, not run, so the fields are filled after setData returns, on the handler's
        // thread; activity and shopInfo are already stored for it.
        handler.post(new DetailUpdateRunnable(this));
    }

    public static BaseActivity getActivity(WeShopAroundDetailView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopAroundDetailView view) {
        return view.handler;
    }

    public static ShopInfo getShopInfo(WeShopAroundDetailView view) {
        return view.shopInfo;
    }

    public static TextView getNameView(WeShopAroundDetailView view) {
        // Each getter finds its view by id on every call instead of caching it.
        return (TextView) view.findViewById(R.id.around_name);
    }

    public static TextView getHoursView(WeShopAroundDetailView view) {
        return (TextView) view.findViewById(R.id.around_hours);
    }

    public static TextView getDescriptionView(WeShopAroundDetailView view) {
        return (TextView) view.findViewById(R.id.around_description);
    }

    public static TextView getAddressView(WeShopAroundDetailView view) {
        return (TextView) view.findViewById(R.id.around_address);
    }

    public static TextView getPhoneView(WeShopAroundDetailView view) {
        return (TextView) view.findViewById(R.id.around_phone);
    }

    public static TextView getNoticeView(WeShopAroundDetailView view) {
        return (TextView) view.findViewById(R.id.around_notice);
    }

    public static TextView getDiscountView(WeShopAroundDetailView view) {
        return (TextView) view.findViewById(R.id.around_discount);
    }

    public static RoundImageView getImageView(WeShopAroundDetailView view) {
        return (RoundImageView) view.findViewById(R.id.around_image);
    }

    public static WebView getWebView(WeShopAroundDetailView view) {
        return (WebView) view.findViewById(R.id.around_web);
    }
}
