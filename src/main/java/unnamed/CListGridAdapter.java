package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.view.CListFullView;

import java.util.ArrayList;

/** The rows of a CListFullView's grid pictures, one picture a row. */
public final class CListGridAdapter extends BaseAdapter {
    ArrayList items;
    private final BaseActivity context;
    private final int layout;

    public CListGridAdapter(CListFullView view, BaseActivity context, int layout, ArrayList items) {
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
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        CListAdapter.bindRow(context, row, ((GridImageItem) items.get(position)).imageUrl, "", "");
        return row;
    }
}
