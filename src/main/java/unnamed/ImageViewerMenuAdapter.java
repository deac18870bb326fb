/*
 * Supplies the image viewer's menu rows from a list of ActionItem entries and reuses each row's
 * inflated views through an ItemViewHolder kept as the view tag. Type 100 becomes a home row that
 * starts main through OpenMainListener. Type 105 becomes an option row that starts an image
 * download through ImageDownloadClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.ImageViewerActivity;
import cn.ralrotra.client3475370.R;

import java.util.ArrayList;

public final class ImageViewerMenuAdapter extends BaseAdapter {
    /**
     * The activity and context are package-visible because the click listeners built here read
     * them.
     */
    final ImageViewerActivity activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public ImageViewerMenuAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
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
    public final long getItemId(int position) {
        // The row position serves as its id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ItemViewHolder holder;
        // A recycled view is reused only if its tag is an ItemViewHolder; a view with no tag or
        // any other tag is replaced by a fresh inflation.
        if (convertView == null || convertView.getTag() == null
                || !(convertView.getTag() instanceof ItemViewHolder)) {
            holder = new ItemViewHolder(this);
            view = this.inflater.inflate(R.layout.menu_item, null);
            holder.imageView = (ImageView) view.findViewById(R.id.menuItemIcon);
            holder.titleView = (TextView) view.findViewById(R.id.menuItemTitle);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
            view = convertView;
        }
        // Rows of any type other than 100 or 105 keep whatever icon, title and listener the
        // recycled view had, or stay blank on a freshly inflated view.
        switch (((ActionItem) this.items.get(position)).type) {
            case 100:
                holder.imageView.setBackgroundDrawable(this.activity.getResources().getDrawable(
                        R.drawable.menu_home));
                holder.titleView.setText(this.activity.getResources().getString(R.string.menu_home));
                view.setOnClickListener(new OpenMainListener(this));
                break;
            case 105:
                holder.imageView.setBackgroundDrawable(this.activity.getResources().getDrawable(
                        R.drawable.menu_option));
                holder.titleView.setText(this.activity.getResources().getString(R.string.menu_option));
                view.setOnClickListener(new ImageDownloadClickListener(this));
                break;
        }
        return view;
    }
}
