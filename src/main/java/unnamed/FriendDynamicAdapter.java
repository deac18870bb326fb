/*
 * Adapts feed entries to a list view as two kinds of row built from one layout. Kind 0 is for
 * entries without pictures and shows the extra line. Kind 1 shows the picture strip. Each kind
 * keeps its own holder class in the row's tag and fills it from the layout once. The shared bind()
 * then fills the avatar, name, text, time, subject and icon from the entry.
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
import cn.ralrotra.client3475370.component.LayoutImageView;
import cn.ralrotra.client3475370.component.RoundImageView;
import cn.ralrotra.client3475370.view.WeShopFriendDynamicView;

/** The feed's rows: a picture row when the entry has pictures, else a text row with its extra line. */
public final class FriendDynamicAdapter extends BaseAdapter {
    private final WeShopFriendDynamicView view;
    private final BaseActivity activity;
    private final ArrayList<FriendDynamicResult.DynamicItem> items;

    public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList<FriendDynamicResult.DynamicItem> items) {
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

    @Override
    public final int getViewTypeCount() {
        // Two kinds, matching getItemViewType's 0 and 1, so the list recycles a row only into an
        // entry of the same kind, and the holder casts below hold.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // The kind depends only on whether the pictures list is empty, so an entry that has
        // pictures never shows its extra line.
        return items.get(position).pictures.isEmpty() ? 0 : 1;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        FriendDynamicResult.DynamicItem item = items.get(position);
        if (convertView == null) {
            // Both kinds inflate the same layout; they differ only in which parts are shown and
            // which holder goes in the tag.
            convertView = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_item, parent, false);
        }
        if (getItemViewType(position) == 0) {
            // A recycled kind-0 row already carries its holder, so the findViewById lookups run
            // only for a freshly inflated row.
            DynamicTextViewHolder holder = (DynamicTextViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new DynamicTextViewHolder(view);
                holder.avatar = (RoundImageView) convertView.findViewById(R.id.dynamic_avatar);
                holder.name = (TextView) convertView.findViewById(R.id.dynamic_name);
                holder.content = (TextView) convertView.findViewById(R.id.dynamic_content);
                holder.time = (TextView) convertView.findViewById(R.id.dynamic_time);
                holder.subject = (TextView) convertView.findViewById(R.id.dynamic_subject);
                holder.imageRow = (LinearLayout) convertView.findViewById(R.id.dynamic_image_row);
                holder.bottomRow = (LinearLayout) convertView.findViewById(R.id.dynamic_bottom_row);
                holder.icon = (ImageView) convertView.findViewById(R.id.dynamic_icon);
                holder.extra = (TextView) convertView.findViewById(R.id.dynamic_extra);
                convertView.setTag(holder);
            }
            bind(item, holder.avatar, holder.name, holder.content, holder.time, holder.subject, holder.bottomRow, holder.icon);
            // Visibility and text are set on every bind, because a reused row still shows whatever
            // the previous entry left.
            holder.imageRow.setVisibility(View.GONE);
            // The extra line is shown only when it is non-empty; its text is set either way.
            holder.extra.setVisibility(item.extra.length() > 0 ? View.VISIBLE : View.GONE);
            holder.extra.setText(item.extra);
        } else {
            DynamicImageViewHolder holder = (DynamicImageViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new DynamicImageViewHolder(view);
                holder.avatar = (RoundImageView) convertView.findViewById(R.id.dynamic_avatar);
                holder.name = (TextView) convertView.findViewById(R.id.dynamic_name);
                holder.content = (TextView) convertView.findViewById(R.id.dynamic_content);
                holder.time = (TextView) convertView.findViewById(R.id.dynamic_time);
                holder.subject = (TextView) convertView.findViewById(R.id.dynamic_subject);
                holder.imageRow = (LinearLayout) convertView.findViewById(R.id.dynamic_image_row);
                holder.bottomRow = (LinearLayout) convertView.findViewById(R.id.dynamic_bottom_row);
                holder.icon = (ImageView) convertView.findViewById(R.id.dynamic_icon);
                holder.images = (LayoutImageView) convertView.findViewById(R.id.dynamic_images);
                // Hidden only once, when the holder is made. Kind-1 rows are reused only for
                // kind-1 entries, so the extra line stays hidden.
                convertView.findViewById(R.id.dynamic_extra).setVisibility(View.GONE);
                convertView.setTag(holder);
            }
            bind(item, holder.avatar, holder.name, holder.content, holder.time, holder.subject, holder.bottomRow, holder.icon);
            holder.imageRow.setVisibility(View.VISIBLE);
            // Passes the activity and the entry's picture URLs to the image strip.
            holder.images.setImageResource(activity, item.pictures);
        }
        return convertView;
    }

    /** The parts that both rows have: the writer, the text, the time and what it is about. */
    private void bind(FriendDynamicResult.DynamicItem item, RoundImageView avatar, TextView name, TextView content,
                      TextView time, TextView subject, LinearLayout bottomRow, ImageView icon) {
        // The avatar is requested at 80x80 through ApiClient.getImageUrl and drawn round; the icon
        // below is requested at 32x32.
        activity.imageLoader.displayRound(activity, ApiClient.getImageUrl(activity, item.avatarUrl, 80, 80), avatar, 80, 80, null, 0);
        name.setText(item.nickname);
        content.setText(item.content);
        time.setText(item.time);
        // The bottom row appears only when the subject is non-empty. The subject text and the icon
        // are still filled either way.
        bottomRow.setVisibility(item.subject.length() > 0 ? View.VISIBLE : View.GONE);
        subject.setText(item.subject);
        activity.imageLoader.display(activity, ApiClient.getImageUrl(activity, item.iconUrl, 32, 32), icon, 32, 32, null, 0);
    }
}
