/*
 * Builds each row of the personal home page's list tabs from one ResultItem, using the
 * personal_center_list_item layout. A row inflated for the first time gets a
 * PersonalCenterListItemHolder stored in its tag. A recycled row reuses that holder, so its views
 * are looked up only once. Each call fills the row with the entry at the given position: a round
 * icon, the title, the time and the detail's content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.RoundImageView;
import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

/** The rows of a personal home page's list tabs: icon, title, time and text. */
public final class PersonalCenterListAdapter extends BaseAdapter {
    /**
     * Raw list whose elements getView casts to ResultItem; any other element type throws
     * ClassCastException when its row is drawn.
     */
    public ArrayList items;
    private final WeShopPersonalCenterView view;
    private final BaseActivity activity;

    public PersonalCenterListAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items) {
        this.view = view;
        this.activity = activity;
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
        PersonalCenterListItemHolder holder;
        // A null convertView means there is no recycled row, so a new one is inflated. Otherwise
        // the holder kept in the tag saves the four findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.personal_center_list_item, parent, false);
            holder = new PersonalCenterListItemHolder(view);
            holder.avatar = (RoundImageView) convertView.findViewById(R.id.pc_item_icon);
            holder.titleText = (TextView) convertView.findViewById(R.id.pc_item_title);
            holder.timeText = (TextView) convertView.findViewById(R.id.pc_item_time);
            holder.contentText = (TextView) convertView.findViewById(R.id.pc_item_content);
            convertView.setTag(holder);
        } else {
            holder = (PersonalCenterListItemHolder) convertView.getTag();
        }
        ResultItem item = (ResultItem) items.get(position);
        // Asks for an 80 by 80 version of the icon and shows it rounded. On a recycled row this
        // replaces the previous entry's picture.
        activity.imageLoader.displayRound(activity, ApiClient.getImageUrl(activity, item.iconUrl, 80, 80), holder.avatar, 80, 80, null, 0);
        holder.titleText.setText(item.title);
        holder.timeText.setText(item.time);
        holder.contentText.setText(item.detail.content);
        return convertView;
    }
}
