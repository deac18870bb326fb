/*
 * Copies a detail response into the page view and its widgets. First it stores the product's
 * button action, pictures, the three section actions and the image list on the view through static
 * setters. Then it reads them back through getters while it fills in text, visibility, button
 * styles and images. The click listeners it attaches hold this binder and read its detailView,
 * activity or data when tapped, so they act on the values stored here. Whatever the response
 * holds, run ends by handing the view's page to the activity's applyPageResult.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CommodityDetailPageView;

/**
 * The three fields are package-visible so that the listeners created in run can reach the view,
 * the response and the activity through their owner.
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

    /**
     * The order matters: every setter on the view runs before any getter below, because
     * getPictures, getButtonAction and the other getters read back what was just set from this
     * response.
     */
    @Override
    public final void run() {
        if (data != null) {
            // A null product leaves its action and pictures unset; infoSection, buttonSection and
            // linkSection are read with no null check, so a response with any of them null throws.
            CommodityDetailPageView.setButtonAction(detailView,
                    data.product == null ? null : data.product.buttonAction);
            CommodityDetailPageView.setInfoAction(detailView,
                    data.infoSection.action);
            CommodityDetailPageView.setPictures(detailView,
                    data.product == null ? null : data.product.pictures);
            CommodityDetailPageView.setSecondButtonAction(detailView,
                    data.buttonSection.action);
            CommodityDetailPageView.setLinkAction(detailView,
                    data.linkSection.action);
            CommodityDetailPageView.setImages(detailView,
                    data.images);

            // Without a product nothing more is bound.
            if (data.product != null) {
                // The first picture decides whether the main image is shown. An empty first entry
                // skips the resize, the image load and the album listener. The array is indexed
                // with no length check, so it needs at least one entry.
                if (!CommodityDetailPageView.getPictures(detailView)[0].equals("")) {
                    // The main picture is square at 95% of the activity's screenWidth, in integer
                    // math. For example, a 1080-pixel screen gives 1080 * 95 / 100 = 1026 pixels,
                    // which is written to both the width and the height of the layout params.
                    int imageSize = CommodityDetailPageView
                            .getActivity(detailView).screenWidth * 95 / 100;
                    CommodityDetailPageView.getPictureView(detailView)
                            .getLayoutParams().width = imageSize;
                    CommodityDetailPageView.getPictureView(detailView)
                            .getLayoutParams().height = imageSize;
                    // The same square size is passed to getImageUrl and to the loader, so the
                    // requested image matches the resized view. The activity's defaultImage is
                    // given as the placeholder argument.
                    CommodityDetailPageView
                            .getActivity(detailView).imageLoader
                            .displayWithPlaceholder(activity,
                                    ApiClient.getImageUrl(activity,
                                            CommodityDetailPageView
                                                    .getPictures(detailView)[0],
                                            imageSize, imageSize),
                                    CommodityDetailPageView
                                            .getPictureView(detailView),
                                    CommodityDetailPageView
                                            .getActivity(detailView).defaultImage,
                                    imageSize, imageSize, null, 0);

                    // Tapping the main picture opens the album. OpenAlbumClickListener reads the
                    // whole pictures array from the view at tap time.
                    CommodityDetailPageView.getPictureView(detailView)
                            .setOnClickListener(
                                    new OpenAlbumClickListener(this));
                }

                // Title, subtitle and price are set only when non-empty. An empty value leaves
                // whatever text the view already had, and a null value throws from equals.
                if (!data.product.title.equals("")) {
                    CommodityDetailPageView.getTitleView(detailView).setText(
                            data.product.title);
                }
                if (!data.product.subtitle.equals("")) {
                    CommodityDetailPageView.getSubtitleView(detailView).setText(
                            data.product.subtitle);
                }
                if (!data.product.price.equals("")) {
                    CommodityDetailPageView.getPriceView(detailView).setText(
                            data.product.price);
                }
                // Unlike the fields above, original price, discount, sales and remark each hide
                // their view when empty and show it otherwise. This lets a later bind switch them
                // back and forth.
                if (!data.product.originalPrice.equals("")) {
                    CommodityDetailPageView.getOriginalPriceView(detailView)
                            .setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getOriginalPriceView(detailView).setText(
                            data.product.originalPrice);
                    // Strike-through is added to the paint's flags, so anti-aliasing stays on.
                    CommodityDetailPageView.getOriginalPriceView(detailView).getPaint()
                            .setFlags(CommodityDetailPageView.getOriginalPriceView(detailView).getPaint().getFlags()
                                    | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    CommodityDetailPageView.getOriginalPriceView(detailView)
                            .setVisibility(View.GONE);
                }
                if (!data.product.discount.equals("")) {
                    CommodityDetailPageView.getDiscountView(detailView)
                            .setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getDiscountView(detailView).setText(
                            data.product.discount);
                } else {
                    CommodityDetailPageView.getDiscountView(detailView)
                            .setVisibility(View.GONE);
                }
                if (!data.product.sales.equals("")) {
                    CommodityDetailPageView.getSalesView(detailView)
                            .setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getSalesView(detailView).setText(
                            data.product.sales);

                } else {
                    CommodityDetailPageView.getSalesView(detailView)
                            .setVisibility(View.GONE);
                }
                if (!data.product.remark.equals("")) {
                    CommodityDetailPageView.getRemarkView(detailView)
                            .setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getRemarkView(detailView).setText(
                            data.product.remark);
                } else {
                    CommodityDetailPageView.getRemarkView(detailView)
                            .setVisibility(View.GONE);
                }
                // The button appears only when both the button data and its action from getButtonAction exist;
                // otherwise it is hidden.
                if (data.product.button != null
                        && CommodityDetailPageView.getButtonAction(detailView) != null) {
                    // For a button that passed the check above, visible means it is shown, made
                    // clickable and given its text. If it is not disabled, it also gets a style
                    // background and the click listener. If visible is false, the button is
                    // hidden.
                    if (data.product.button.visible) {
                        CommodityDetailPageView.getButton(detailView)
                                .setVisibility(View.VISIBLE);
                        CommodityDetailPageView.getButton(detailView)
                                .setClickable(true);
                        CommodityDetailPageView
                                .getButtonTextView(detailView).setText(
                                        data.product.button.text);
                        if (!data.product.button.disabled) {
                            // A style other than 0, 1 or 2 matches no case and leaves the current
                            // background unchanged, but the click listener below is still
                            // attached.
                            switch (data.product.button.style) {
                            case 0:
                                CommodityDetailPageView
                                        .getButton(detailView)
                                        .setBackgroundResource(
                                                R.drawable.button_style0);
                                break;
                            case 1:
                                CommodityDetailPageView
                                        .getButton(detailView)
                                        .setBackgroundResource(
                                                R.drawable.button_style1);
                                break;
                            case 2:
                                CommodityDetailPageView
                                        .getButton(detailView)
                                        .setBackgroundResource(
                                                R.drawable.button_style2);
                                break;
                            }

                            CommodityDetailPageView
                                    .getButton(detailView)
                                    .setOnClickListener(
                                            new CommodityButtonClickListener(this));

                        } else {
                            // A disabled button stays visible and clickable and is drawn with
                            // button_style0, but this bind gives it no click listener.
                            CommodityDetailPageView
                                    .getButton(detailView)
                                    .setBackgroundResource(
                                            R.drawable.button_style0);
                        }

                    } else {
                        CommodityDetailPageView.getButton(detailView)
                                .setVisibility(View.GONE);
                    }

                } else {
                    CommodityDetailPageView.getButton(detailView)
                            .setVisibility(View.GONE);
                }

                // The info section is shown only when its title is non-empty, so the inner title
                // check always passes. An empty summary or detail keeps the view's earlier text.
                if (data.infoSection.title.equals("")) {
                    CommodityDetailPageView.getInfoSection(detailView)
                            .setVisibility(View.GONE);

                } else {
                    CommodityDetailPageView.getInfoSection(detailView)
                            .setVisibility(View.VISIBLE);
                    if (!data.infoSection.title.equals("")) {

                        CommodityDetailPageView.getInfoTitleView(detailView).setText(
                                data.infoSection.title);

                    }
                    if (!data.infoSection.summary.equals("")) {

                        CommodityDetailPageView.getInfoSummaryView(detailView).setText(
                                data.infoSection.summary);

                    }
                    if (!data.infoSection.detail.equals("")) {

                        CommodityDetailPageView.getInfoDetailView(detailView).setText(
                                data.infoSection.detail);

                    }
                    // The info section is tappable only when its action from getInfoAction exists.
                    if (CommodityDetailPageView.getInfoAction(detailView) != null) {
                        CommodityDetailPageView
                                .getInfoSection(detailView)
                                .setOnClickListener(
                                        new CommodityInfoClickListener(this));
                    }
                }

                // Same show, style and disabled rules as the product button, applied to the second
                // button with action getSecondButtonAction.
                if (data.buttonSection.button != null
                        && CommodityDetailPageView.getSecondButtonAction(detailView) != null) {

                    if (data.buttonSection.button.visible) {
                        // With the second button shown and enabled, style 1 for example sets
                        // button_style1 and then attaches CommoditySecondButtonClickListener. The
                        // second button is hidden whenever its button data or its action is
                        // missing.
                        CommodityDetailPageView.getSecondButton(detailView)
                                .setVisibility(View.VISIBLE);
                        CommodityDetailPageView.getSecondButton(detailView)
                                .setClickable(true);
                        CommodityDetailPageView
                                .getSecondButtonTextView(detailView).setText(
                                        data.buttonSection.button.text);
                        if (!data.buttonSection.button.disabled) {
                            switch (data.buttonSection.button.style) {
                            case 0:
                                CommodityDetailPageView
                                        .getSecondButton(detailView)
                                        .setBackgroundResource(
                                                R.drawable.button_style0);
                                break;
                            case 1:
                                CommodityDetailPageView
                                        .getSecondButton(detailView)
                                        .setBackgroundResource(
                                                R.drawable.button_style1);
                                break;
                            case 2:
                                CommodityDetailPageView
                                        .getSecondButton(detailView)
                                        .setBackgroundResource(
                                                R.drawable.button_style2);
                                break;
                            }

                            CommodityDetailPageView
                                    .getSecondButton(detailView)
                                    .setOnClickListener(
                                            new CommoditySecondButtonClickListener(this));

                        } else {
                            CommodityDetailPageView
                                    .getSecondButton(detailView)
                                    .setBackgroundResource(
                                            R.drawable.button_style0);
                        }
                    } else {
                        CommodityDetailPageView.getSecondButton(detailView)
                                .setVisibility(View.GONE);
                    }
                } else {
                    CommodityDetailPageView.getSecondButton(detailView)
                            .setVisibility(View.GONE);
                }

                // The link section follows the same rule as the info section: an empty title hides
                // the whole section, and a non-empty one shows it before the thumbnail, title and
                // icon are filled in.
                if (data.linkSection.title.equals("")) {
                    CommodityDetailPageView.getLinkSection(detailView)
                            .setVisibility(View.GONE);

                } else {
                    CommodityDetailPageView.getLinkSection(detailView)
                            .setVisibility(View.VISIBLE);
                    if (!data.linkSection.imageUrl.equals("")) {
                        // The thumbnail's width from its layout, already in pixels and set before
                        // layout.
                        int thumbSize = CommodityDetailPageView.getLinkThumb(detailView)
                                .getLayoutParams().width;
                        CommodityDetailPageView
                                .getActivity(detailView).imageLoader
                                .displayWithPlaceholder(activity,
                                        ApiClient.getImageUrl(activity,
                                                data.linkSection.imageUrl, thumbSize,
                                                thumbSize),
                                        CommodityDetailPageView
                                                .getLinkThumb(detailView),
                                        CommodityDetailPageView
                                                .getActivity(detailView).defaultImage,
                                        thumbSize, thumbSize, null, 0);
                    }
                    if (!data.linkSection.title.equals("")) {

                        CommodityDetailPageView.getLinkTitleView(detailView).setText(
                                data.linkSection.title);

                    }

                    if (!data.linkSection.icon.equals("")) {
                        // The icon names a bundled drawable when getDrawableId returns non-zero;
                        // a return of 0 makes it load as a remote image.
                        int id = AppUtils.getDrawableId(
                                CommodityDetailPageView.getActivity(detailView),
                                data.linkSection.icon);
                        if (id == 0) {
                            // A remote icon is sized from the icon view's current getWidth and
                            // getHeight, which are 0 while the view has not yet been laid out. It
                            // is loaded with the "png" and 1 arguments, unlike the other image
                            // loads here.
                            CommodityDetailPageView
                                    .getActivity(detailView).imageLoader
                                    .displayWithPlaceholder(activity, data.linkSection.icon,
                                            CommodityDetailPageView
                                                    .getLinkIcon(detailView),
                                            CommodityDetailPageView
                                                    .getActivity(detailView).defaultImage,
                                            CommodityDetailPageView
                                                    .getLinkIcon(detailView).getWidth(),
                                            CommodityDetailPageView
                                                    .getLinkIcon(detailView).getHeight(),
                                            "png", 1);
                        } else {
                            CommodityDetailPageView
                                    .getLinkIcon(detailView)
                                    .setImageResource(id);
                        }
                    }

                    // The link row is tappable only when its action from getLinkAction exists.
                    if (CommodityDetailPageView.getLinkAction(detailView) != null) {
                        CommodityDetailPageView
                                .getLinkRow(detailView)
                                .setOnClickListener(
                                        new CommodityLinkClickListener(this));
                    }
                }

                // The grid is shown only when the image list is non-null and non-empty and its
                // first entry has a URL. Later entries are not checked here, and the adapter skips
                // loading any entry with an empty URL.
                if (data.images == null || data.images.size() == 0
                        || data.images.get(0).imageUrl.equals("")) {
                    CommodityDetailPageView.getGridSection(detailView)
                            .setVisibility(View.GONE);

                } else {
                    CommodityDetailPageView.getGridSection(detailView)
                            .setVisibility(View.VISIBLE);
                    // The adapter reads the image list back from the view through getImages. That
                    // is the same list setImages stored from data.images above.
                    ImageGridAdapter adapter = new ImageGridAdapter(
                            detailView,
                            CommodityDetailPageView.getActivity(detailView));
                    CommodityDetailPageView
                            .getGrid(detailView)
                            .setAdapter(adapter);
                }

                // The share button is set up only when there is a product. ShareClickListener
                // depends on this, because it reads data.product.title and pictures when tapped.
                CommodityDetailPageView.getShareButton(detailView)
                        .setImageResource(R.drawable.share_icon);
                CommodityDetailPageView.getShareButton(detailView)
                        .setOnClickListener(
                                new ShareClickListener(this));
            }
        }
        // Reached whenever nothing above throws, including for a null response, so the activity
        // receives the page even when nothing was bound.
        CommodityDetailPageView
                .getActivity(detailView)
                .applyPageResult(CommodityDetailPageView.getPage(detailView));
    }
}
