package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client3475370.BaseActivity;

import java.util.ArrayList;

/** A list adapter whose rows getItemView builds; the scroll config is the list's ImageCallback. */
public abstract class BaseListAdapter extends BaseAdapter {

    public BaseListAdapter(BaseActivity activity, ImageCallback config, ArrayList items) {
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return getItemView(position, view, parent);
    }

    protected abstract View getItemView(int position, View view, ViewGroup parent);
}
