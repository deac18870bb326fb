/*
 * Renders a list of ActionItem tags as rows inflated from list_item, keeping each row's title and
 * icon views in a TabHolder set as its tag. The row whose position equals the grid's selected tag
 * index gets the tag_item colour, and the others get tag_item_background. Each title click goes to
 * a GridTextClickListener, which selects that tag on the grid and loads it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListGridView;

import java.util.ArrayList;

public final class GridTextAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    final CListGridView grid;
    private ArrayList items;

    public GridTextAdapter(CListGridView view, ArrayList items) {
        super();
        this.grid = view;
        this.items = items;
        // The inflater is fetched from the grid's activity by the layout_inflater service name, so
        // the grid must already have its activity when this adapter is built.
        this.inflater = (LayoutInflater) CListGridView.getActivity(view).getSystemService("layout_inflater");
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
        ActionItem item = (ActionItem) items.get(position);
        // For a null item, convertView is returned as passed, which may be null.
        if (item != null) {
            TabHolder holder;
            // A recycled row without a TabHolder tag is inflated anew instead of reused.
            if (convertView != null && convertView.getTag() != null) {
                holder = (TabHolder) convertView.getTag();
            } else {
                holder = new TabHolder(this);
                convertView = inflater.inflate(R.layout.list_item, null);
                holder.title = (TextView) convertView.findViewById(R.id.tag_item);
                holder.icon = (ImageView) convertView.findViewById(R.id.tag_item_ico);
                convertView.setTag(holder);
            }
            if (CListGridView.getSelectedTagIndex(grid) == position) {
                holder.title.setTextColor(grid.getResources().getColor(R.color.tag_item));
            } else {
                holder.title.setTextColor(grid.getResources().getColor(R.color.tag_item_background));
            }
            // Icon types 10 and 11 pick list_date or list_action. Any other type leaves the icon
            // untouched, so a recycled row keeps its previous item's icon.
            if (item.iconType == 10) {
                holder.icon.setImageResource(R.drawable.list_date);
            } else if (item.iconType == 11) {
                holder.icon.setImageResource(R.drawable.list_action);
            }
            holder.title.setText(item.title);
            holder.title.setOnClickListener(new GridTextClickListener(this, item));

        }
        return convertView;
    }

}
