/*
 * Supplies one clickable ImageView for each grid image item of a gallery, sized to the gallery's
 * image width and height. Its items start as the list returned by getImageItems.
 * GalleryRefreshTask may later reassign that field and call notifyDataSetChanged as more pages
 * arrive. A click on an image goes to GalleryImageClickListener, which reloads the gallery with
 * that item's parameter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {
    final CListGalleryView gallery;
    /**
     * Package-private so GalleryRefreshTask can point the adapter at the gallery's current list.
     */
    ArrayList items;
    private BaseActivity activity;

    GalleryImageAdapter(CListGalleryView gallery, BaseActivity activity) {
        this.gallery = gallery;
        items = CListGalleryView.getImageItems(gallery);
        this.activity = activity;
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
        ImageView imageView;

        // The null-item check happens only for a fresh view; a recycled view keeps its size and
        // scale settings and only gets a new image and listener.
        if (convertView == null) {
            GridImageItem gridImageItem = (GridImageItem) this.items.get(position);
            if (gridImageItem == null) {
                return null;
            }
            imageView = new ImageView(this.activity);
            imageView.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)));
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            imageView = (ImageView) convertView;
        }
        final GridImageItem item = (GridImageItem) this.items.get(position);
        // Requests the image scaled to the gallery's image size and shows the activity's default
        // image until it loads.
        activity.imageLoader.displayWithPlaceholder(activity, ApiClient.getImageUrl(activity, item.imageUrl, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)), imageView, activity.defaultImage,
                CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery), null, 0);
        // A new listener is attached on every call, so a recycled view always acts on the item now
        // at this position.
        imageView.setClickable(true);
        //为每个图片设置点击事件
        imageView.setOnClickListener(new GalleryImageClickListener(this, item));
        return imageView;
    }
}
