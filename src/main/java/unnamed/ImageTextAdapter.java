/*
 * Binds the view's list items to grid cells in one of two layouts. An item whose style type is 1
 * is drawn as a card from the clist_card_item layout, with image, title, price, struck-through
 * original price, badge and colored footer. Every other item, including one with no style or style
 * type 0, uses a MyGridImageTextItem with image, title and summary. Each layout keeps its child
 * views in a holder stored as the view tag. A recycled view is reused only when its tag has the
 * matching holder class, and all sizes derive from the view's column width.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.MyGridImageTextItem;
import cn.ralrotra.client3475370.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ImageTextAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private CListGridImgTxtView view;
    BaseActivity activity;
    ArrayList items;

    ImageTextAdapter(CListGridImgTxtView view, BaseActivity activity)
    {
        this.view = view;
        // Shares the view's list items list; ListRefreshTask reassigns this field and calls
        // notifyDataSetChanged when pages are appended.
        this.items = CListGridImgTxtView.getListItems(view);
        this.activity = activity;
        this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Thumbnail side in pixels: the column width less the value AppUtils.dipToPx returns for
        // 20. With a column of 300 and a result of 40, thumbWidth is 260.
        int thumbWidth = CListGridImgTxtView.getColumnWidth(this.view) - AppUtils.dipToPx(this.activity, 20.0F);
        View itemView = convertView;
        ListItem listItem = (ListItem)this.items.get(position);
        if (listItem == null) {
            itemView = null;
        } else {
            // set once a styled layout has been bound; otherwise the plain grid item is used
            boolean handled = false;
            if ((listItem.style != null) && (listItem.style.type != 0)) {
                // Only style type 1 has a card layout; any other nonzero type leaves handled false
                // and falls through to the plain cell below.
                switch (listItem.style.type) {
                    case 1:
                        ImageTextHolder imageTextHolder;
                        // A convertView last used for a plain cell carries a TextItemHolder tag,
                        // so it fails this test and a fresh card is inflated instead.
                        if ((itemView != null) && (itemView.getTag() != null) && ((itemView.getTag() instanceof ImageTextHolder))) {
                            imageTextHolder = (ImageTextHolder)itemView.getTag();
                        } else {
                            ApiClient.log("CListGridImageTxtActivity new holder");
                            imageTextHolder = new ImageTextHolder(this);
                            itemView = this.inflater.inflate(R.layout.clist_card_item, null);
                            imageTextHolder.image = ((ImageView)itemView.findViewById(R.id.card_image));
                            imageTextHolder.title = ((TextView)itemView.findViewById(R.id.title));
                            imageTextHolder.footer = ((RelativeLayout)itemView.findViewById(R.id.card_footer));
                            imageTextHolder.badge = ((TextView)itemView.findViewById(R.id.card_badge));
                            imageTextHolder.price = ((TextView)itemView.findViewById(R.id.listProductPrice));
                            imageTextHolder.originalPrice = ((TextView)itemView.findViewById(R.id.listOldProductPrice));

                            // Card sizes are fixed once, at inflation. With thumbWidth 260 the
                            // image is 260 by 260, and the footer is 260 wide and 260 / 4 + 10 =
                            // 75 high, using integer division.
                            imageTextHolder.image.getLayoutParams().width = thumbWidth;
                            imageTextHolder.image.getLayoutParams().height = thumbWidth;
                            imageTextHolder.footer.getLayoutParams().width = thumbWidth;
                            imageTextHolder.footer.getLayoutParams().height = (thumbWidth / 4 + 10);
                            itemView.setTag(imageTextHolder);
                        }

                        // Each optional part is shown or hidden on every bind, because a recycled
                        // card may still show the previous item's image, title, price or badge.
                        if (!listItem.style.content.imageUrl.equals(""))
                        {
                            imageTextHolder.image.setVisibility(View.VISIBLE);
                            // The image URL is requested at thumbWidth by thumbWidth, the same
                            // size the image view was given.
                            this.activity.imageLoader.displayWithPlaceholder(this.activity, ApiClient.getImageUrl(this.activity, listItem.style.content.imageUrl, thumbWidth, thumbWidth), imageTextHolder.image, this.activity.defaultImage, thumbWidth, thumbWidth, null, 0);
                        }
                        else {
                            imageTextHolder.image.setVisibility(View.GONE);
                        }
                        if (!listItem.style.content.title.equals("")) {
                            imageTextHolder.title.setVisibility(View.VISIBLE);
                            imageTextHolder.title.setText(Html.fromHtml(listItem.style.content.title));
                        } else {
                            imageTextHolder.title.setVisibility(View.GONE);
                        }

                        int tabDrawable;
                        String displayPrice;
                        // A nonzero color index picks the drawable named tab_ plus the index, such
                        // as tab_3. When AppUtils.getDrawableId returns 0 for that name, a
                        // TabColorLoader task sets the footer background instead. Index 0 uses the
                        // default card footer drawable.
                        if (listItem.style.content.colorIndex != 0) {
                            tabDrawable = AppUtils.getDrawableId(this.activity, "tab_" + listItem.style.content.colorIndex);
                            if (tabDrawable == 0)
                                new TabColorLoader(this.activity, imageTextHolder.footer, "tab_" + listItem.style.content.colorIndex).execute();
                            else
                                imageTextHolder.footer.setBackgroundResource(tabDrawable);
                        } else {
                            imageTextHolder.footer.setBackgroundResource(R.drawable.clist_card_footer);
                        }

                        // A price of exactly "0" hides the price. Otherwise the latest_price_icon
                        // string chooses the format. "0" puts the price label before the raw
                        // price, "2" formats the price and appends a fixed suffix, and any other
                        // value puts the label before the formatted price.
                        if (!listItem.style.content.price.equals("0")) {
                            imageTextHolder.price.setVisibility(View.VISIBLE);
                            if (this.activity.getString(R.string.latest_price_icon).equals("0")) {
                                imageTextHolder.price.setText(this.activity.getString(R.string.wbd_product_new_price) + listItem.style.content.price);
                            } else {
                                if (this.activity.getString(R.string.latest_price_icon).equals("2")) {
                                    displayPrice = AppUtils.formatPrice(listItem.style.content.price);
                                    imageTextHolder.price.setText(displayPrice + "\u5186");
                                } else {
                                    displayPrice = AppUtils.formatPrice(listItem.style.content.price);
                                    imageTextHolder.price.setText(this.activity.getString(R.string.wbd_product_new_price) + displayPrice);
                                }
                            }
                        }
                        else {
                            imageTextHolder.price.setVisibility(View.GONE);
                        }

                        // Unlike the price, the original price is hidden both for "0" and for an
                        // empty string, and it is shown raw, without formatPrice.
                        if ((!listItem.style.content.originalPrice.equals("0")) && (!listItem.style.content.originalPrice.equals(""))) {
                            imageTextHolder.originalPrice.setVisibility(View.VISIBLE);
                            imageTextHolder.originalPrice.setText(this.activity.getString(R.string.wbd_product_new_price) + listItem.style.content.originalPrice);
                            // The strike-through flag replaces all other paint flags.
                            imageTextHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            imageTextHolder.originalPrice.setVisibility(View.GONE);
                        }

                        // Color indexes 1 to 4 each map to their own badge color, and any other
                        // nonzero index shares the color of index 3. Index 0 leaves the holder's
                        // badgeColor unchanged.
                        if (listItem.style.content.colorIndex != 0) {
                            switch (listItem.style.content.colorIndex)
                            {
                                case 1:
                                    imageTextHolder.badgeColor = -7500403;
                                    break;
                                case 2:
                                    imageTextHolder.badgeColor = -11499221;
                                    break;
                                case 3:
                                    imageTextHolder.badgeColor = -48636;
                                    break;
                                case 4:
                                    imageTextHolder.badgeColor = -15424599;
                                    break;
                                default:
                                    imageTextHolder.badgeColor = -48636;
                                    break;
                            }
                        }

                        if (!listItem.style.content.badge.equals("")) {
                            imageTextHolder.badge.setVisibility(View.VISIBLE);
                            imageTextHolder.badge.setBackgroundColor(imageTextHolder.badgeColor);
                            imageTextHolder.badge.setText(listItem.style.content.badge);
                        } else {
                            imageTextHolder.badge.setVisibility(View.GONE);
                        }

                        // Touch, background and click listeners are set on every bind, so a
                        // recycled card is tied to the current item rather than the one it last
                        // showed.
                        itemView.setOnTouchListener(new ItemTouchListener(this));
                        itemView.setBackgroundColor(this.activity.getResources().getColor(R.color.grid_item_background));
                        itemView.setOnClickListener(new ItemClickListener(this, listItem));
                        handled = true;
                        break;
                }
            }
            // Plain cell path: a view is reused only if its tag is a TextItemHolder. Otherwise a
            // new MyGridImageTextItem is built, and its image, title and summary views fill the
            // holder.
            if (!handled) {
                TextItemHolder textItemHolder;
                if ((itemView != null) && (itemView.getTag() != null) && ((itemView.getTag() instanceof TextItemHolder)))
                {
                    textItemHolder = (TextItemHolder)itemView.getTag();
                }
                else {
                    textItemHolder = new TextItemHolder(this);
                    MyGridImageTextItem gridItem = new MyGridImageTextItem(this.activity, thumbWidth, true);
                    textItemHolder.image = gridItem.imageView;
                    textItemHolder.title = gridItem.titleView;
                    textItemHolder.summary = gridItem.summaryView;

                    itemView = gridItem;
                    itemView.setTag(textItemHolder);
                }
                // Layout params are reset on every bind, for new and recycled cells alike: full
                // column width and a height that wraps the content.
                itemView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(this.view), AbsListView.LayoutParams.WRAP_CONTENT));

                itemView.setClickable(true);
                textItemHolder.image.setAdjustViewBounds(false);

                textItemHolder.image.setScaleType(ImageView.ScaleType.CENTER);

                // Title and summary are parsed as HTML, so markup in the item text is rendered
                // rather than shown as written.
                textItemHolder.title.setText(Html.fromHtml(listItem.title));

                textItemHolder.summary.setText(Html.fromHtml(listItem.summary));

                // The plain cell image is requested at 90 percent of thumbWidth, truncated: 260
                // gives 234. The click listener goes on the image only, whereas a card takes
                // clicks on the whole cell.
                this.activity.imageLoader.displayWithPlaceholder(this.activity, ApiClient.getImageUrl(this.activity, listItem.imageUrl, (int)(thumbWidth * 0.9D)), textItemHolder.image, this.activity.defaultImage, (int)(thumbWidth * 0.9D), 0, null, 0);
                textItemHolder.image.setOnClickListener(new ItemClickListener(this, listItem));
            }
        }

        return itemView;
    }
}
