/*
 * Turns an ArrayList of ListItem entries into rows of a CListView. getView reuses or inflates
 * R.layout.clist_item and fills it through bindRow. It then attaches a CListItemClickListener,
 * which opens the item's default action, and an ItemDeleteLongClickListener; both hold this
 * adapter and so reach its listView. bindRow is static, so CListFullAdapter and CListGridAdapter
 * fill their rows the same way.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListView;

import java.util.ArrayList;

/** The rows of a CListView: picture, title and summary; a tap opens, a long press deletes. */
public final class CListAdapter extends BaseAdapter {
    /**
     * The list is filled from outside this class. Every element is cast to ListItem in getView, so
     * anything else fails there with ClassCastException.
     */
    final ArrayList items = new ArrayList();
    final CListView listView;
    final Context context;

    public CListAdapter(CListView listView, BaseActivity context) {
        this.listView = listView;
        this.context = context;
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
        // A recycled row keeps its views, but its listeners are replaced below, so taps always act
        // on the item now shown.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.clist_item, parent, false);
        ListItem item = (ListItem) items.get(position);
        // The activity is taken from the list view, not from the context field, because bindRow
        // needs a BaseActivity for its imageLoader.
        bindRow(CListView.getActivity(listView), row, item.imageUrl, item.title, item.summary);
        row.setOnClickListener(new CListItemClickListener(this, item));
        row.setOnLongClickListener(new ItemDeleteLongClickListener(this, item));
        return row;
    }

    /** Fills a row of R.layout.clist_item. */
    static void bindRow(BaseActivity activity, View row, String imageUrl, String title, String summary) {
        // The picture size is 48 dip in pixels, for example 96 at density 2. The same size goes to
        // getImageUrl and to display; title and summary are parsed as HTML, so tags render rather
        // than show.
        int size = AppUtils.dipToPx(activity, 48);
        activity.imageLoader.display(activity, ApiClient.getImageUrl(activity, imageUrl, size, size),
                (ImageView) row.findViewById(R.id.clist_item_image), size, size, null, 0);
        ((TextView) row.findViewById(R.id.clist_item_title)).setText(Html.fromHtml(title));
        ((TextView) row.findViewById(R.id.clist_item_summary)).setText(Html.fromHtml(summary));
    }
}
