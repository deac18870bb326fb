/*
 * Turns a ListItem list into rows inflated from a layout the caller chooses, filled by
 * CListAdapter.bindRow. That layout therefore needs the clist_item image, title and summary ids.
 * Each row gets an ItemClickListener for its item; there is no long-press handling here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.view.CListFullView;

import java.util.ArrayList;

/** The rows of a CListFullView's list items; a tap opens the row's action. */
public class CListFullAdapter extends BaseAdapter {
    /**
     * The field holds the caller's own list and is not final. CListGridAdapter reads the same
     * field, expecting GridImageItem elements.
     */
    ArrayList items;
    final BaseActivity context;
    /**
     * The layout resource inflated whenever no recycled row is given.
     */
    final int layout;

    public CListFullAdapter(CListFullView view, BaseActivity context, int layout, ArrayList items) {
        this.context = context;
        this.layout = layout;
        this.items = items;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        ListItem item = (ListItem) items.get(position);
        CListAdapter.bindRow(context, row, item.imageUrl, item.title, item.summary);
        row.setOnClickListener(new ItemClickListener(this, item));
        return row;
    }
}
