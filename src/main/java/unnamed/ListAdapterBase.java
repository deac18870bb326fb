package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** A list adapter whose subclasses build each row in getItemView. */
public abstract class ListAdapterBase extends BaseAdapter {

    protected ListAdapterBase(Context context, MListConfig config, List items) {
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);
}
