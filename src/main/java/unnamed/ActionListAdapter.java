package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * Lists menu actions. Types 100, 101, 102 and 105 are fixed entries, and any other type is a list
 * item whose icon is chosen from its action id and title.
 */
public final class ActionListAdapter extends BaseAdapter {
	final BaseMenuBar menuBar;
	private LayoutInflater inflater;
	private ArrayList items;
	String title;
	Activity activity;
	
	public ActionListAdapter(BaseMenuBar bar, Activity activity, ArrayList items, String title) {
		super();
		menuBar = bar;
		this.activity = activity;
		this.items = items;
		this.title = title;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		ActionItem item = (ActionItem)items.get(position);
		View layout = convertView;
		// A null item returns the recycled view unbound, which may still show data from an earlier
		// row.
		if (item != null) {
			ItemHolder holder;
			// A recycled view is reused only when its tag is an ItemHolder. Anything else is
			// inflated fresh.
			if (layout == null || layout.getTag() == null || !(layout.getTag() instanceof ItemHolder)) {
				holder = new ItemHolder(this);
				layout = inflater.inflate(2130903111, null);
				holder.icon = (ImageView)layout.findViewById(R.id.menuItemIcon);
				holder.label = (TextView)layout.findViewById(R.id.menuItemTitle);
				layout.setTag(holder);
			} else {
				holder = (ItemHolder)layout.getTag();
			}
			switch (item.type){
			case 100:
				holder.icon.setBackgroundResource(2130837617);
				holder.label.setText(menuBar.getResources().getString(2131165266));
				// A new listener is attached on every bind, so a recycled row always acts on its
				// current type.
				layout.setOnClickListener(new HomeClickListener(this));
				break;
			case 101:
				holder.icon.setBackgroundResource(2130837619);
				holder.label.setText(menuBar.getResources().getString(2131165242));
				layout.setOnClickListener(new MenuSettingsClickListener(this));
				break;
			case 102:
				holder.icon.setBackgroundResource(2130837622);
				holder.label.setText(menuBar.getResources().getString(2131165241));
				layout.setOnClickListener(new MenuRefreshClickListener(this));
				break;
			case 105:
				holder.icon.setBackgroundResource(2130837625);
				holder.label.setText(menuBar.getResources().getString(2131165342));
				layout.setOnClickListener(new MenuOptionClickListener(this));
				break;
			default:
				int resId = 0;
				// The first matching rule wins, so the order of these branches sets the priority.
				// For example, action 401 beats any title match. A null title throws and is
				// swallowed, which leaves resId at 0.
				try {
					Context context = activity;
					int zid = item.zid;
					int actionId = item.actionId;
					String titleText = item.title;
					if (actionId == 401) {
						resId = 2130837612;
					} else if (zid == 5 && actionId == 1 && titleText.indexOf(context.getString(2131165239)) != -1) {
						resId = 2130837601;
					} else if (actionId == 500 && (titleText.indexOf(context.getString(2131165324)) != -1)) {
						resId = 2130837630;
					} else if (actionId == 500 && (titleText.indexOf(context.getString(2131165240)) != -1)) {
						resId = 2130837615;
					} else if (actionId == 800) {
						resId = 2130837613;
					} else if (actionId == 500 && (titleText.indexOf(context.getString(2131165325)) != -1)) {
						resId = 2130837624;
					} else if (actionId == 500 && (titleText.indexOf(context.getString(2131165227)) != -1)) {
						resId = 2130837623;
					} else if (actionId == 500 && (titleText.indexOf(context.getString(2131165230)) != -1)) {
						resId = 2130837616;
					} else if ((titleText.indexOf(context.getString(2131165231)) != -1) 
							|| (titleText.indexOf(context.getString(2131165232)) != -1)) {
						resId = 2130837610;
					} else if (titleText.indexOf(context.getString(2131165233)) != -1) {
						resId = 2130837620;
					} else if (titleText.indexOf(context.getString(2131165234)) != -1) {
						resId = 2130837632;
					} else if (titleText.indexOf(context.getString(2131165235)) != -1) {
						resId = 2130837631;
					} else if (actionId == 500) {
						resId = 2130837634;
					}
				} catch (Exception exception) {
				}
				// When no local icon matches, the item's remote icon is loaded at the larger size.
				// This rewrites the item's stored URL from "32x32" to "64x64".
				if (resId != 0) {
					holder.icon.setBackgroundResource(resId);
				} else {
					// A recycled row's local icon is cleared first.
					holder.icon.setBackgroundResource(0);
					if (!item.iconUrl.equals("")) {
						item.iconUrl = item.iconUrl.replace("32x32", "64x64");
						BaseMenuBar.getImageLoader(menuBar).displayWithPlaceholder(activity, item.iconUrl, holder.icon, null, 128,128, null, 0);
					}
				}
				// An empty title keeps whatever label the recycled view already showed.
				if (!item.title.equals("")) {
					holder.label.setText(item.title);
				}
				layout.setOnClickListener(new ListItemClickListener(this, item));
				break;
			}
		}
		return layout;
	}

}
