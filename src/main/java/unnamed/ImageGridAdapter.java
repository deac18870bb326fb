/*
 * Grid adapter over the image list read from the page view when the adapter is built. Each cell
 * shows a 96dp square thumbnail and a caption, and tapping a cell runs CommodityImageClickListener
 * for that item. Cells are recycled through an ImageViewHolder stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
    BaseActivity activity;
    private ArrayList items;
    private LayoutInflater inflater;

    public ImageGridAdapter(CommodityDetailPageView detailView, BaseActivity activity) {
        this.activity = activity;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = CommodityDetailPageView.getImages(detailView);
    }

    @Override
    public int getCount() {
        // The image list must be non-null here. CommodityDetailBinder creates this adapter only
        // after checking that the list is non-null and non-empty.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ImageItem item = (ImageItem) items.get(position);
        if (item != null) {
            ImageViewHolder holder;
            // A new cell is inflated when no view is recycled or when the recycled view carries no
            // holder tag.
            if (view == null || view.getTag() == null) {
                holder = new ImageViewHolder(this);
                view = inflater.inflate(R.layout.image_grid_item,
                        null);
                holder.image = (ImageView) view.findViewById(R.id.ImageView);
                holder.description = (TextView) view.findViewById(R.id.ImageDescription);
                view.setTag(holder);
            } else {
                holder = (ImageViewHolder) view.getTag();
            }
            // An empty URL skips the load, so a recycled cell keeps the picture it showed before.
            if (!item.imageUrl.equals("")) {
                // dipToPx converts 96dp to pixels; at a density of 2.0 that is about 192. The same
                // value is used for both sides and for the image URL request.
                int w = AppUtils.dipToPx(activity, 96.0f);
                int h = w;
                activity.imageLoader.displayWithPlaceholder(
                        activity,
                        ApiClient.getImageUrl(activity, item.imageUrl,
                                w, h), holder.image, activity.defaultImage,
                        w, h, null, 0);
            }
            // An empty description clears the caption that a recycled row showed.
            if (!item.description.equals(""))
                holder.description.setText(item.description);
            else
                holder.description.setText("");
            view.setOnClickListener(new CommodityImageClickListener(this, item));
        }
        return view;
    }
}
