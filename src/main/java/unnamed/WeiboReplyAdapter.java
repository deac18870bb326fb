/*
 * Holds one reply tab's rows in a public list that starts with a single "more" item. Each row is a
 * simple_list_item_1 text showing the item's toString. Only a LoadMoreItem row gets a
 * WeiboTabClickListener for this adapter's tab.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeiboDetailPageView;

import java.util.ArrayList;

/** The rows of one reply tab: the replies, then a "more" row that loads the tab's next page. */
public final class WeiboReplyAdapter extends BaseAdapter {
    public final ArrayList items = new ArrayList();
    private final WeiboDetailPageView view;
    private final Context context;
    private final int tab;

    public WeiboReplyAdapter(WeiboDetailPageView view, Context context, int tab) {
        this.view = view;
        this.context = context;
        this.tab = tab;
        // The load_more item is added here, so a tab with no loaded replies still shows one row
        // and getCount starts at 1.
        items.add(new LoadMoreItem(context.getString(R.string.load_more)));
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
        // Each call inflates a new row instead of reusing convertView, so the more row's click
        // listener cannot remain on a reply row.
        TextView row = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        row.setText(items.get(position).toString());
        if (items.get(position) instanceof LoadMoreItem) {
            row.setOnClickListener(new WeiboTabClickListener(view, tab));
        }
        return row;
    }
}
