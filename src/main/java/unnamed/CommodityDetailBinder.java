package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CommodityDetailPageView;

/**
 * Binds a parsed detail response to the page widgets; it touches views, so it must run on the UI
 * thread.
 */
public final class CommodityDetailBinder implements Runnable {
    final CommodityDetailPageView detailView;
    final DetailResponse data;
    final Activity activity;

    public CommodityDetailBinder(CommodityDetailPageView view,
            DetailResponse response, Activity activity) {
        detailView = view;
        data = response;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A null response skips all binding, but the page is still shown at the end.
        if (data != null) {
            // A null product leaves its action and pictures unset; infoSection, buttonSection and
            // linkSection are read with no null check, so a response with any of them null throws.
            CommodityDetailPageView.a(detailView,
                    data.product == null ? null : data.product.buttonAction);
            CommodityDetailPageView.b(detailView,
                    data.infoSection.action);
            CommodityDetailPageView.a(detailView,
                    data.product == null ? null : data.product.pictures);
            CommodityDetailPageView.c(detailView,
                    data.buttonSection.action);
            CommodityDetailPageView.d(detailView,
                    data.linkSection.action);
            CommodityDetailPageView.a(detailView,
                    data.images);

            // Without a product nothing more is bound.
            if (data.product != null) {
                // Only the first picture is shown on the page; an empty first entry leaves the
                // main image untouched and unclickable.
                if (!CommodityDetailPageView.h(detailView)[0].equals("")) {
                    // Square image at 95% of screen width, e.g. a 1080 px wide screen gives 1026 x
                    // 1026.
                    int imageSize = CommodityDetailPageView
                            .b(detailView).screenWidth * 95 / 100;
                    CommodityDetailPageView.i(detailView)
                            .getLayoutParams().width = imageSize;
                    CommodityDetailPageView.i(detailView)
                            .getLayoutParams().height = imageSize;
                    CommodityDetailPageView
                            .b(detailView).imageLoader
                            .displayWithPlaceholder(activity,
                                    ApiClient.getImageUrl(activity,
                                            CommodityDetailPageView
                                                    .h(detailView)[0],
                                            imageSize, imageSize),
                                    CommodityDetailPageView
                                            .i(detailView),
                                    CommodityDetailPageView
                                            .b(detailView).defaultImage,
                                    imageSize, imageSize, null, 0);

                    // Tapping the main image opens the album with the full picture list.
                    CommodityDetailPageView.i(detailView)
                            .setOnClickListener(
                                    new OpenAlbumClickListener(this));
                }

                // Empty text fields keep whatever the layout already shows rather than being
                // cleared.
                if (!data.product.title.equals("")) {
                    CommodityDetailPageView.j(detailView).setText(
                            data.product.title);
                }
                if (!data.product.subtitle.equals("")) {
                    CommodityDetailPageView.k(detailView).setText(
                            data.product.subtitle);
                }
                if (!data.product.price.equals("")) {
                    CommodityDetailPageView.l(detailView).setText(
                            data.product.price);
                }
                // The original price is struck through to contrast with the current price and
                // hidden when empty.
                if (!data.product.originalPrice.equals("")) {
                    CommodityDetailPageView.m(detailView)
                            .setVisibility(View.VISIBLE);
                    CommodityDetailPageView.m(detailView).setText(
                            data.product.originalPrice);
                    // Strike-through is added to the paint's flags, so anti-aliasing stays on.
                    CommodityDetailPageView.m(detailView).getPaint()
                            .setFlags(CommodityDetailPageView.m(detailView).getPaint().getFlags()
                                    | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    CommodityDetailPageView.m(detailView)
                            .setVisibility(View.GONE);
                }
                if (!data.product.discount.equals("")) {
                    CommodityDetailPageView.n(detailView)
                            .setVisibility(View.VISIBLE);
                    CommodityDetailPageView.n(detailView).setText(
                            data.product.discount);
                } else {
                    CommodityDetailPageView.n(detailView)
                            .setVisibility(View.GONE);
                }
                if (!data.product.sales.equals("")) {
                    CommodityDetailPageView.o(detailView)
                            .setVisibility(View.VISIBLE);
                    CommodityDetailPageView.o(detailView).setText(
                            data.product.sales);

                } else {
                    CommodityDetailPageView.o(detailView)
                            .setVisibility(View.GONE);
                }
                if (!data.product.remark.equals("")) {
                    CommodityDetailPageView.p(detailView)
                            .setVisibility(View.VISIBLE);
                    CommodityDetailPageView.p(detailView).setText(
                            data.product.remark);
                } else {
                    CommodityDetailPageView.p(detailView)
                            .setVisibility(View.GONE);
                }
                // The button appears only when both the button data and its action from q exist;
                // otherwise it is hidden.
                if (data.product.button != null
                        && CommodityDetailPageView.q(detailView) != null) {
                    if (data.product.button.visible) {
                        CommodityDetailPageView.r(detailView)
                                .setVisibility(View.VISIBLE);
                        CommodityDetailPageView.r(detailView)
                                .setClickable(true);
                        CommodityDetailPageView
                                .s(detailView).setText(
                                        data.product.button.text);
                        if (!data.product.button.disabled) {
                            // Styles 0 to 2 pick a background; any other value keeps the current
                            // background but still gets the click listener.
                            switch (data.product.button.style) {
                            case 0:
                                CommodityDetailPageView
                                        .r(detailView)
                                        .setBackgroundResource(
                                                R.drawable.button_style0);
                                break;
                            case 1:
                                CommodityDetailPageView
                                        .r(detailView)
                                        .setBackgroundResource(
                                                R.drawable.button_style1);
                                break;
                            case 2:
                                CommodityDetailPageView
                                        .r(detailView)
                                        .setBackgroundResource(
                                                R.drawable.button_style2);
                                break;
                            }

                            CommodityDetailPageView
                                    .r(detailView)
                                    .setOnClickListener(
                                            new FirstActionClickListener(this));

                        } else {
                            // A disabled button stays visible and clickable but gets the style 0
                            // background and no new click listener.
                            CommodityDetailPageView
                                    .r(detailView)
                                    .setBackgroundResource(
                                            R.drawable.button_style0);
                        }

                    } else {
                        CommodityDetailPageView.r(detailView)
                                .setVisibility(View.GONE);
                    }

                } else {
                    CommodityDetailPageView.r(detailView)
                            .setVisibility(View.GONE);
                }

                // An empty title hides the whole info section, so summary and detail are not shown
                // on their own.
                if (data.infoSection.title.equals("")) {
                    CommodityDetailPageView.t(detailView)
                            .setVisibility(View.GONE);

                } else {
                    CommodityDetailPageView.t(detailView)
                            .setVisibility(View.VISIBLE);
                    // Always true inside this branch, since an empty title took the branch above.
                    if (!data.infoSection.title.equals("")) {

                        CommodityDetailPageView.u(detailView).setText(
                                data.infoSection.title);

                    }
                    if (!data.infoSection.summary.equals("")) {

                        CommodityDetailPageView.v(detailView).setText(
                                data.infoSection.summary);

                    }
                    if (!data.infoSection.detail.equals("")) {

                        CommodityDetailPageView.w(detailView).setText(
                                data.infoSection.detail);

                    }
                    // The info section is tappable only when its action from x exists.
                    if (CommodityDetailPageView.x(detailView) != null) {
                        CommodityDetailPageView
                                .t(detailView)
                                .setOnClickListener(
                                        new SecondActionClickListener(this));
                    }
                }

                // Same show, style and disabled rules as the product button, applied to the second
                // button with action y.
                if (data.buttonSection.button != null
                        && CommodityDetailPageView.y(detailView) != null) {

                    if (data.buttonSection.button.visible) {
                        CommodityDetailPageView.z(detailView)
                                .setVisibility(View.VISIBLE);
                        CommodityDetailPageView.z(detailView)
                                .setClickable(true);
                        CommodityDetailPageView
                                .A(detailView).setText(
                                        data.buttonSection.button.text);
                        if (!data.buttonSection.button.disabled) {
                            switch (data.buttonSection.button.style) {
                            case 0:
                                CommodityDetailPageView
                                        .z(detailView)
                                        .setBackgroundResource(
                                                R.drawable.button_style0);
                                break;
                            case 1:
                                CommodityDetailPageView
                                        .z(detailView)
                                        .setBackgroundResource(
                                                R.drawable.button_style1);
                                break;
                            case 2:
                                CommodityDetailPageView
                                        .z(detailView)
                                        .setBackgroundResource(
                                                R.drawable.button_style2);
                                break;
                            }

                            CommodityDetailPageView
                                    .z(detailView)
                                    .setOnClickListener(
                                            new ThirdActionClickListener(this));

                        } else {
                            CommodityDetailPageView
                                    .z(detailView)
                                    .setBackgroundResource(
                                            R.drawable.button_style0);
                        }
                    } else {
                        CommodityDetailPageView.z(detailView)
                                .setVisibility(View.GONE);
                    }
                } else {
                    CommodityDetailPageView.z(detailView)
                            .setVisibility(View.GONE);
                }

                // An empty link title hides the whole link section.
                if (data.linkSection.title.equals("")) {
                    CommodityDetailPageView.B(detailView)
                            .setVisibility(View.GONE);

                } else {
                    CommodityDetailPageView.B(detailView)
                            .setVisibility(View.VISIBLE);
                    if (!data.linkSection.imageUrl.equals("")) {
                        // The thumbnail's width from its layout, already in pixels and set before
                        // layout.
                        int thumbSize = CommodityDetailPageView.C(detailView)
                                .getLayoutParams().width;
                        CommodityDetailPageView
                                .b(detailView).imageLoader
                                .displayWithPlaceholder(activity,
                                        ApiClient.getImageUrl(activity,
                                                data.linkSection.imageUrl, thumbSize,
                                                thumbSize),
                                        CommodityDetailPageView
                                                .C(detailView),
                                        CommodityDetailPageView
                                                .b(detailView).defaultImage,
                                        thumbSize, thumbSize, null, 0);
                    }
                    if (!data.linkSection.title.equals("")) {

                        CommodityDetailPageView.D(detailView).setText(
                                data.linkSection.title);

                    }

                    if (!data.linkSection.icon.equals("")) {
                        // The icon names a bundled drawable when findDrawableId returns non-zero;
                        // a return of 0 makes it load as a remote image.
                        int id = AppUtils.getDrawableId(
                                CommodityDetailPageView.b(detailView),
                                data.linkSection.icon);
                        if (id == 0) {
                            CommodityDetailPageView
                                    .b(detailView).imageLoader
                                    .displayWithPlaceholder(activity, data.linkSection.icon,
                                            CommodityDetailPageView
                                                    .E(detailView),
                                            CommodityDetailPageView
                                                    .b(detailView).defaultImage,
                                            CommodityDetailPageView
                                                    .E(detailView).getWidth(),
                                            CommodityDetailPageView
                                                    .E(detailView).getHeight(),
                                            "png", 1);
                        } else {
                            CommodityDetailPageView
                                    .E(detailView)
                                    .setImageResource(id);
                        }
                    }

                    // The link row is tappable only when its action from F exists.
                    if (CommodityDetailPageView.F(detailView) != null) {
                        CommodityDetailPageView
                                .G(detailView)
                                .setOnClickListener(
                                        new FourthActionClickListener(this));
                    }
                }

                // The image grid appears only when the first image has a URL; later items are not
                // checked here.
                if (data.images == null || data.images.size() == 0
                        || ((ImageItem) data.images.get(0)).imageUrl.equals("")) {
                    CommodityDetailPageView.H(detailView)
                            .setVisibility(View.GONE);

                } else {
                    CommodityDetailPageView.H(detailView)
                            .setVisibility(View.VISIBLE);
                    ImageGridAdapter adapter = new ImageGridAdapter(
                            detailView,
                            CommodityDetailPageView.b(detailView));
                    CommodityDetailPageView
                            .I(detailView)
                            .setAdapter(adapter);
                }

                CommodityDetailPageView.J(detailView)
                        .setImageResource(R.drawable.share_icon);
                CommodityDetailPageView.J(detailView)
                        .setOnClickListener(
                                new ShareClickListener(this));
            }
        }
        // Runs whether or not data was null, so the page is always shown once binding finishes.
        CommodityDetailPageView
                .b(detailView)
                .applyPageResult(CommodityDetailPageView.a(detailView));
    }
}
