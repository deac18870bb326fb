package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** A list adapter whose rows getItemView builds; config is the list's own setting, if any. */
public abstract class BaseListAdapter extends BaseAdapter {

    /**
     * None of the arguments is kept; subclasses hold what they need themselves.
     */
    public BaseListAdapter(Context activity, Object config, List items) {
    }

    public View getView(int position, View view, ViewGroup parent) {
        // Every row comes from getItemView, so subclasses implement that and not getView.
        return getItemView(position, view, parent);
    }

    protected abstract View getItemView(int position, View view, ViewGroup parent);
}
