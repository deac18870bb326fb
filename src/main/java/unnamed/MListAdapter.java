/*
 * List adapter that renders MListItem entries into a reused row layout with an icon, title and
 * info text, and makes each row launch its item's action on click. Rows keep a holder in the view
 * tag, so the findViewById lookups run only when a row is first inflated. The item list is a plain
 * field that MListDataUpdater replaces before calling notifyDataSetChanged.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.MListView;

import java.util.List;

public final class MListAdapter extends BaseListAdapter {
	
	final MListView listView;

    private LayoutInflater inflater;
    /**
     * Kept separately from the base adapter so the updater can swap in a new list; getCount and
     * getItem read this field.
     */
    List items;
    private BaseActivity activity;

    public MListAdapter(MListView listView,BaseActivity activity, MListConfig config, List items) {
		super(activity, config, items);
		this.listView = listView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
	}

	public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        // Positions double as ids, so an id stays with a position rather than with an item when
        // the data changes.
        return position;
    }

    @Override
    protected final View getItemView(int position, View convertView, ViewGroup parent){
    	
        MListItem item = (MListItem)items.get(position);
        
        MListItemHolder holder = null;

        // A null convertView means there is no row to reuse: a new row is inflated, its child
        // views are cached in a holder, and the row is tagged with it.
        if (convertView == null) {
        	holder = new MListItemHolder(listView);
            convertView = inflater.inflate(R.layout.list_item_template, null);

            holder.icon = (ImageView) convertView.findViewById(R.id.mlist_item_icon);
    		holder.titleView = (TextView) convertView.findViewById(R.id.mlist_item_title);
    		holder.timeView = (TextView) convertView.findViewById(R.id.mlist_item_times);
    		holder.infoView = (TextView) convertView.findViewById(R.id.mlist_item_info);
    		holder.tagView = (TextView) convertView.findViewById(R.id.tag);
    		holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
    		holder.badgeView = (TextView) convertView.findViewById(R.id.more_items);
    		
            convertView.setTag(holder);

        } else {
            holder = (MListItemHolder) convertView.getTag();
        }

        // 显示小图片
        String imgUrl = item.images.get(0);
        // Only the first image is used, so the item must have at least one image entry or get(0)
        // throws; an empty URL hides the icon with GONE so the row takes no space for it.
        if (!imgUrl.equals("")) { 		
    		holder.icon.setVisibility(View.VISIBLE);
    		// The icon is requested at 95 dp converted to pixels in both width and height, and the
    		// same size goes to both the image URL builder and the loader.
    		int picWidth= AppUtils.dipToPx(activity, 95.0F);
    		
    		activity.imageLoader.displayWithPlaceholder(activity, ApiClient.getImageUrl(activity,imgUrl,picWidth,picWidth), holder.icon, activity.defaultImage, picWidth, picWidth, null, 0);
    	   
        }
        else
        {
        	holder.icon.setVisibility(View.GONE);
        }
        
        
        // Titles are parsed as HTML, so markup in them is rendered rather than shown as text.
        if (item.title.equals("")) {
        	holder.titleView.setVisibility(View.GONE);
        } else {
        	holder.titleView.setVisibility(View.VISIBLE);
        	holder.titleView.setText(Html.fromHtml(item.title));
         
        }
        
        // A null info hides the info line; otherwise the text from its getText is shown.
        if (item.info != null) {
        	holder.infoView.setVisibility(View.VISIBLE);
        	holder.infoView.setText(item.info.getText());

       } else {
        	holder.infoView.setVisibility(View.GONE);

        } 
        
        // The time, tag, arrow and badge views exist in the template but are hidden for every row.
        holder.timeView.setVisibility(View.GONE);
        holder.tagView.setVisibility(View.GONE);
        holder.arrowView.setVisibility(View.GONE);
        holder.badgeView.setVisibility(View.GONE);
        
        // A new listener on each bind ties the click to the item now at this position, which
        // matters when a reused row shows a different item.
        convertView.setOnClickListener(new MListItemClickListener(this, item));
        
        
        return convertView;
    }
}
