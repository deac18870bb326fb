/*
 * Lists action items as text tabs with a small icon and highlights the one at the gallery's
 * selected index. Each tab title gets a click listener that selects its action and refreshes the
 * gallery, so the highlight moves on the next bind. The caller supplies the items list directly,
 * while the picture and image adapters fetch theirs from the gallery.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryTextAdapter extends BaseAdapter {
    final CListGalleryView gallery;
    private ArrayList items;
    private LayoutInflater inflater;

    public GalleryTextAdapter(CListGalleryView gallery, ArrayList items) {
        this.gallery = gallery;
        this.items = items;
        this.inflater = (LayoutInflater) CListGalleryView.getActivity(gallery).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        ActionItem listItem = (ActionItem) this.items.get(position);
        // A null item returns convertView unchanged, which may be null.
        if (listItem != null) {
            TabHolder holder = null;
            // Any view with a tag is reused as a TabHolder. Views in this list are expected
            // to come only from this adapter.
            if (convertView == null || convertView.getTag() == null) {
                holder = new TabHolder(this);
                convertView = this.inflater.inflate(R.layout.wbd_artist_detail_hot_list_item, null);
                holder.title = (TextView) convertView.findViewById(R.id.item_text);
                holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
                convertView.setTag(holder);
            } else {
                holder = (TabHolder) convertView.getTag();
            }
            // The colour is set on every bind, so a recycled view drops an earlier highlight.
            if (CListGalleryView.getSelectedIndex(gallery) == position) {
                holder.title.setTextColor(gallery.getResources().getColor(R.color.black_960330));
            } else {
                holder.title.setTextColor(gallery.getResources().getColor(R.color.lightgray6));
            }

            // Media type 10 gets the small icon and 11 the regular one; other types set no icon
            // here.
            if (listItem.mediaType == 10) {
                holder.icon.setImageResource(R.drawable.item_icon_small);
            } else if (listItem.mediaType == 11) {
                holder.icon.setImageResource(R.drawable.item_icon);
            }

            holder.title.setText(listItem.title);
            // A new listener on each bind ties the click to the item now at this position.
            holder.title.setOnClickListener(new GalleryTextClickListener(this, listItem));//设置点击事件
        }
        return convertView;
    }
}
