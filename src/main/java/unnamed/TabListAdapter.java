/*
 * Shows the view's tab action items as rows inflated from the list_item layout, each with a title
 * and an icon kept in a TabHolder tag. The row at the view's selected tab index gets the tag_item
 * text color and the rest get tag_item_background. Tapping a title fires a TabClickListener for
 * that row's item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class TabListAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private ArrayList items;
    final CListGridImgTxtView view;

    public TabListAdapter(CListGridImgTxtView view, ArrayList items)
    {
        this.view = view;
        this.items = items;

        this.inflater = ((LayoutInflater)CListGridImgTxtView.getBaseActivity(view).getSystemService("layout_inflater"));
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ActionItem item = (ActionItem)this.items.get(position);
        // A null item returns convertView unchanged, which may itself be null.
        if (item != null) {
            TabHolder tabHolder;
            // Any tagged convertView is taken to hold a TabHolder, since this adapter tags its
            // rows with nothing else.
            if ((v != null) && (v.getTag() != null)) {
                tabHolder = (TabHolder)v.getTag();
            } else {
                tabHolder = new TabHolder(this);
                v = this.inflater.inflate(R.layout.list_item, null);
                tabHolder.title = ((TextView)v.findViewById(R.id.tag_item));
                tabHolder.icon = ((ImageView)v.findViewById(R.id.tag_item_ico));

                v.setTag(tabHolder);
            }

            if (CListGridImgTxtView.getSelectedTabIndex(this.view) == position)
                tabHolder.title.setTextColor(this.view.getResources().getColor(R.color.tag_item));
            else {
                tabHolder.title.setTextColor(this.view.getResources().getColor(R.color.tag_item_background));
            }

            // Icon types 10 and 11 pick fixed drawables; any other type leaves the icon image as
            // it is.
            if (item.iconType == 10) {
                tabHolder.icon.setImageResource(R.drawable.list_date);
            } else if (item.iconType == 11) {
                tabHolder.icon.setImageResource(R.drawable.list_action);
            }

            tabHolder.title.setText(item.title);

            // A new listener is attached on each bind, so a recycled row always reports the item
            // it now shows.
            tabHolder.title.setOnClickListener(new TabClickListener(this, item));
        }

        return v;
    }
}
