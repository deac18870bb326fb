/*
 * Builds gallery rows from the gallery's list items, choosing one of two layouts for each item. An
 * item whose style type is 1 gets a product card; every other item gets an image with a title and
 * a description. Views are recycled through a holder kept in the view's tag, and a recycled view
 * is reused only when its holder matches the layout needed, so both layouts can share one gallery.
 * GalleryRefreshTask may replace items and call notifyDataSetChanged as pages are appended.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryPictureAdapter extends BaseAdapter {
    final private CListGalleryView gallery;
    /**
     * Package-private so GalleryRefreshTask can point the adapter at the current list.
     */
    ArrayList items;
    private BaseActivity activity;
    private LayoutInflater inflater;

    GalleryPictureAdapter(CListGalleryView gallery, BaseActivity activity) {
        this.gallery = gallery;
        items = CListGalleryView.getListItems(gallery);
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ListItem listItem = (ListItem) this.items.get(position);
        boolean hasView = false;

        // Only type 1 sets hasView; a null style, type 0 or any other type falls through to the
        // image row below.
        if (listItem.style != null && listItem.style.type != 0) {
            switch (listItem.style.type) {
                case 1:
                    PictureItemHolder holder = null;
                    // A view with no tag, or tagged with an ImageItemHolder, is rebuilt from the
                    // product layout rather than cast.
                    if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof PictureItemHolder)) {
                        holder = new PictureItemHolder(this);
                        convertView = this.inflater.inflate(R.layout.wbd_gallery_list_product_item2, null);
                        holder.image = (ImageView) convertView.findViewById(R.id.listProductImg);
                        holder.title = (TextView) convertView.findViewById(R.id.listProductText);
                        holder.price = (TextView) convertView.findViewById(R.id.listProductPrice);
                        holder.originalPrice = (TextView) convertView.findViewById(R.id.listOldProductPrice);
                        // The title takes three fifths of the screen width, e.g. 1080 pixels give
                        // 648.
                        holder.title.getLayoutParams().width = activity.screenWidth * 3 / 5;
                        convertView.setTag(holder);
                    } else {
                        holder = (PictureItemHolder) convertView.getTag();
                    }
                    //图片
                    if (!listItem.style.content.imageUrl.equals("")) {
                        holder.image.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
                        // The image is square at the gallery's image width, and the URL asks for
                        // that width with height 0.
                        params.width = CListGalleryView.getImageWidth(gallery);
                        params.height = CListGalleryView.getImageWidth(gallery);
                        activity.imageLoader.displayWithPlaceholder(activity, ApiClient.getImageUrl(activity, listItem.style.content.imageUrl, CListGalleryView.getImageWidth(gallery), 0), holder.image, activity.defaultImage,
                                CListGalleryView.getImageWidth(gallery), 0, null, 0);
                    } else {
                        holder.image.setVisibility(View.GONE);//如果没有图片，这里要隐藏掉
                    }
                    //标题
                    if (!listItem.style.content.title.equals("")) {
                        holder.title.setVisibility(View.VISIBLE);
                        holder.title.setText(Html.fromHtml(listItem.style.content.title));
                    } else {
                        holder.title.setVisibility(View.GONE);
                    }
                    //当前价格
                    if (!listItem.style.content.price.equals("")) {
                        holder.price.setVisibility(View.VISIBLE);
                        // The latest_price_icon string resource picks the price format: "0" shows
                        // the label with the raw price, "2" shows the formatted price with a fixed
                        // suffix character and no label, and anything else shows the label with
                        // the formatted price.
                        if (activity.getString(R.string.latest_price_icon).equals("0")) {
                            holder.price.setText(activity.getString(R.string.wbd_product_new_price) + listItem.style.content.price);
                        } else if (activity.getString(R.string.latest_price_icon).equals("2")) {
                            String displayPrice = AppUtils.formatPrice(listItem.style.content.price);
                            holder.price.setText(displayPrice + "\u5186");
                        } else {
                            String displayPrice = AppUtils.formatPrice(listItem.style.content.price);
                            holder.price.setText(activity.getString(R.string.wbd_product_new_price) + displayPrice);
                        }
                    } else {
                        holder.price.setVisibility(View.GONE);
                    }
                    //原价格
                    if (listItem.style.content.originalPrice.equals("0") || listItem.style.content.originalPrice.equals("")) {
                        holder.originalPrice.setVisibility(View.GONE);
                    } else {
                        holder.originalPrice.setVisibility(View.VISIBLE);
                        holder.originalPrice.setText(activity.getString(R.string.wbd_product_new_price) + listItem.style.content.originalPrice);
                        holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    hasView = true;
                    break;
            }
        }
        // Every item that did not produce a product card gets the image row.
        if (!hasView) {
            // Logged on every image-row bind, whether the view is new or recycled.
            ApiClient.log("大图轮播列表 view new");
            ImageItemHolder holder = null;
            // A view carrying a product holder is rebuilt rather than cast.
            if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ImageItemHolder)) {
                holder = new ImageItemHolder(this);
                convertView = this.inflater.inflate(R.layout.wbd_gallery_csooy, null);
                holder.image = (ImageView) convertView.findViewById(R.id.wbd_gallery_img);
                // The minimum size is a square of the image width, although the image URL below
                // also passes the image height.
                holder.image.setMinimumHeight(CListGalleryView.getImageWidth(gallery));
                holder.image.setMinimumWidth(CListGalleryView.getImageWidth(gallery));
                holder.title = (TextView) convertView.findViewById(R.id.wbd_gallery_text);
                holder.description = (TextView) convertView.findViewById(R.id.wbd_gallery_desc);
                convertView.setTag(holder);
            } else {
                holder = (ImageItemHolder) convertView.getTag();
            }
            activity.imageLoader.displayWithPlaceholder(activity, ApiClient.getImageUrl(activity, listItem.imageUrl, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)), holder.image, activity.defaultImage,
                    CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery), null, 0);
            // Title and description are HTML and are hidden when empty, so a reused view never
            // keeps the previous item's text.
            if (listItem.title.equals("")) {
                holder.title.setVisibility(View.GONE);
            } else {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(Html.fromHtml(listItem.title));
            }
            if (listItem.description.equals("")) {
                holder.description.setVisibility(View.GONE);
            } else {
                holder.description.setVisibility(View.VISIBLE);
                holder.description.setText(Html.fromHtml(listItem.description));
            }
        }
        return convertView;
    }
}
