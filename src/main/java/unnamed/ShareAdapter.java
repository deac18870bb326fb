/*
 * Feeds a list of ShareItem entries to an adapter view, one share_item row per entry showing the
 * item's icon and label. Rows are recycled: a new row stores a ViewHolder in its tag, and later
 * calls reuse the held child views instead of looking them up again.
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
import cn.ralrotra.client3475370.ShareActivity;

import java.util.List;

public final class ShareAdapter extends BaseAdapter {
    private ShareActivity activity;
    private Context context;
    /**
     * Must contain only ShareItem objects, because getView casts each element.
     */
    private List items;
    private LayoutInflater inflater;

    public ShareAdapter(ShareActivity activity, Context context, List items) {
        super();
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The position serves as the id, so an item's id changes if the list is reordered.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(activity);
            // Inflating with a null parent means the layout parameters of the row layout's root
            // are not applied.
            convertView = inflater.inflate(R.layout.share_item, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.share_item_icon);
            holder.labelView = (TextView) convertView.findViewById(R.id.share_item_label);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.iconView.setImageResource(((ShareItem) items.get(position)).icon);
        holder.labelView.setText(((ShareItem) items.get(position)).label);
        return convertView;
    }
}
