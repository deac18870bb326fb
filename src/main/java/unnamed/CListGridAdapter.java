/*
 * Keeps CListFullAdapter's list and layout but shows only a picture in each row. Each element must
 * be a GridImageItem, and no click listener is attached.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.view.CListFullView;

import java.util.ArrayList;

/** The rows of a CListFullView's grid pictures, one picture a row. */
public final class CListGridAdapter extends CListFullAdapter {

    public CListGridAdapter(CListFullView view, BaseActivity context, int layout, ArrayList items) {
        super(view, context, layout, items);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        // Empty title and summary strings also clear any text left in a recycled row.
        CListAdapter.bindRow(context, row, ((GridImageItem) items.get(position)).imageUrl, "", "");
        return row;
    }
}
