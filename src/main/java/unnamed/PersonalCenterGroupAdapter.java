/*
 * Lists a personal home page as rows of two cells. Each element of items is one row, holding a
 * PersonalCenterItem array. getView inflates a row or reuses a recycled one through its holder. It
 * always fills the first cell and fills the second only when present. bind loads each cell's icon,
 * title and detail.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

/** Rows of two cells (entries or pictures) of a personal home page; a cell opens its action. */
public final class PersonalCenterGroupAdapter extends BaseAdapter {
    /**
     * Raw list; getView expects each element to be a PersonalCenterItem array of at least two,
     * with the first entry non-null.
     */
    public ArrayList items;
    final BaseActivity context;
    final WeShopPersonalCenterView view;

    public PersonalCenterGroupAdapter(WeShopPersonalCenterView view, BaseActivity context, ArrayList items) {
        this.view = view;
        this.context = context;
        this.items = items;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        PersonalCenterGroupItemHolder holder;
        // A recycled row keeps its holder in the tag, so findViewById runs only when a row is
        // first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.personal_center_group_item, parent, false);
            holder = new PersonalCenterGroupItemHolder(view);
            holder.firstItemLayout = (LinearLayout) convertView.findViewById(R.id.pc_first_item);
            holder.firstItemIcon = (ImageView) convertView.findViewById(R.id.pc_first_icon);
            holder.firstItemTitle = (TextView) convertView.findViewById(R.id.pc_first_title);
            holder.firstItemDetail = (TextView) convertView.findViewById(R.id.pc_first_detail);
            holder.secondItemLayout = (LinearLayout) convertView.findViewById(R.id.pc_second_item);
            holder.secondItemIcon = (ImageView) convertView.findViewById(R.id.pc_second_icon);
            holder.secondItemTitle = (TextView) convertView.findViewById(R.id.pc_second_title);
            holder.secondItemDetail = (TextView) convertView.findViewById(R.id.pc_second_detail);
            convertView.setTag(holder);
        } else {
            holder = (PersonalCenterGroupItemHolder) convertView.getTag();
        }
        PersonalCenterItem[] row = (PersonalCenterItem[]) items.get(position);
        bind(row[0], holder.firstItemIcon, holder.firstItemTitle, holder.firstItemDetail);
        // Listeners are set again on every call because a recycled row may have shown a different
        // item.
        holder.firstItemLayout.setOnClickListener(new PersonalCenterFirstItemClickListener(this, row[0]));
        // INVISIBLE, unlike GONE, keeps the empty second cell's space in the layout.
        holder.secondItemLayout.setVisibility(row[1] == null ? View.INVISIBLE : View.VISIBLE);
        // With no second item its old texts and listener stay on the hidden cell.
        if (row[1] != null) {
            bind(row[1], holder.secondItemIcon, holder.secondItemTitle, holder.secondItemDetail);
            holder.secondItemLayout.setOnClickListener(new PersonalCenterSecondItemClickListener(this, row[1]));
        }
        return convertView;
    }

    private void bind(PersonalCenterItem item, ImageView icon, TextView title, TextView detail) {
        // Icons are requested as squares of half the screen width; e.g. a 720px wide screen asks
        // for 360 by 360.
        int size = context.screenWidth / 2;
        context.imageLoader.display(context, ApiClient.getImageUrl(context, item.iconUrl, size, size), icon, size, size, null, 0);
        title.setText(item.title);
        detail.setText(item.detail);
    }
}
