/*
 * Supplies the rows of the menu list; each ActionItem becomes a menu_item row with an icon and a
 * label. Types 100, 101, 102 and 105 get fixed icons, labels and listeners for home, settings,
 * refresh and option. Any other item picks a bundled icon from its actionId and keywords in its
 * title. If no icon matches, it loads its iconUrl through the menu bar's image loader, and a tap
 * opens it through ListItemClickListener. The click listeners reach the menu bar and activity
 * through this adapter's package-visible fields.
 */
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

public final class ActionListAdapter extends BaseAdapter {
	/**
	 * menuBar and activity are package-visible so that HomeClickListener and the other listeners
	 * built in getView can use them.
	 */
	final BaseMenuBar menuBar;
	private LayoutInflater inflater;
	/**
	 * Untyped list; getView casts every element to ActionItem, so elements of any other type raise
	 * ClassCastException.
	 */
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
		// A null entry skips all binding and returns convertView as it was passed in.
		ActionItem item = (ActionItem)items.get(position);
		View layout = convertView;
		if (item != null) {
			ItemHolder holder;
			// A recycled view is reused only when its tag is an ItemHolder. Otherwise a new
			// menu_item row is inflated, and its icon and label views are cached in a fresh holder
			// stored as the tag.
			if (layout == null || layout.getTag() == null || !(layout.getTag() instanceof ItemHolder)) {
				holder = new ItemHolder(this);
				layout = inflater.inflate(R.layout.menu_item, null);
				holder.icon = (ImageView)layout.findViewById(R.id.menuItemIcon);
				holder.label = (TextView)layout.findViewById(R.id.menuItemTitle);
				layout.setTag(holder);
			} else {
				holder = (ItemHolder)layout.getTag();
			}
			// Rows are recycled, so each branch sets the icon and click listener again for the
			// current item.
			switch (item.type){
			case 100:
				holder.icon.setBackgroundResource(R.drawable.menu_home);
				holder.label.setText(menuBar.getResources().getString(R.string.menu_home));
				layout.setOnClickListener(new HomeClickListener(this));
				break;
			case 101:
				holder.icon.setBackgroundResource(R.drawable.menu_settings);
				holder.label.setText(menuBar.getResources().getString(R.string.menu_settings));
				layout.setOnClickListener(new MenuSettingsClickListener(this));
				break;
			case 102:
				holder.icon.setBackgroundResource(R.drawable.menu_refresh);
				holder.label.setText(menuBar.getResources().getString(R.string.menu_refresh));
				layout.setOnClickListener(new MenuRefreshClickListener(this));
				break;
			case 105:
				holder.icon.setBackgroundResource(R.drawable.menu_option);
				holder.label.setText(menuBar.getResources().getString(R.string.menu_option));
				layout.setOnClickListener(new MenuOptionClickListener(this));
				break;
			default:
				// resId stays 0 when no rule matches. The checks run in order and the first match
				// wins. For example, actionId 500 with both the video and music keywords in the
				// title gets the video icon.
				int resId = 0;
				// Any exception thrown while matching leaves resId at 0, so the row falls through
				// to the remote icon path below.
				try {
					Context context = activity;
					int zid = item.zid;
					int actionId = item.actionId;
					String titleText = item.title;
					if (actionId == 401) {
						resId = R.drawable.menu_icon_401;
					} else if (zid == 5 && actionId == 1 && titleText.indexOf(context.getString(R.string.kw_news)) != -1) {
						resId = R.drawable.menu_icon_news;
					} else if (actionId == 500 && (titleText.indexOf(context.getString(R.string.kw_video)) != -1)) {
						resId = R.drawable.menu_icon_video;
					} else if (actionId == 500 && (titleText.indexOf(context.getString(R.string.kw_music)) != -1)) {
						resId = R.drawable.menu_icon_music;
					} else if (actionId == 800) {
						resId = R.drawable.menu_icon_800;
					} else if (actionId == 500 && (titleText.indexOf(context.getString(R.string.kw_photo)) != -1)) {
						resId = R.drawable.menu_icon_photo;
					} else if (actionId == 500 && (titleText.indexOf(context.getString(R.string.kw_forum)) != -1)) {
						resId = R.drawable.menu_icon_forum;
					} else if (actionId == 500 && (titleText.indexOf(context.getString(R.string.kw_shop)) != -1)) {
						resId = R.drawable.menu_icon_shop;
					} else if ((titleText.indexOf(context.getString(R.string.kw_map)) != -1) 
							|| (titleText.indexOf(context.getString(R.string.kw_nearby)) != -1)) {
						// This rule is reached for any actionId once the earlier checks fail;
						// either the map keyword or the nearby keyword selects it.
						resId = R.drawable.menu_icon_map;
					} else if (titleText.indexOf(context.getString(R.string.kw_weibo)) != -1) {
						resId = R.drawable.menu_icon_weibo;
					} else if (titleText.indexOf(context.getString(R.string.kw_contact)) != -1) {
						resId = R.drawable.menu_icon_contact;
					} else if (titleText.indexOf(context.getString(R.string.kw_help)) != -1) {
						resId = R.drawable.menu_icon_help;
					} else if (actionId == 500) {
						// The generic 500 icon is used only after every keyword check has failed;
						// a 500 item whose title has the shop keyword gets the shop icon instead.
						resId = R.drawable.menu_icon_500;
					}
				} catch (Exception exception) {
				}
				if (resId != 0) {
					holder.icon.setBackgroundResource(resId);
				} else {
					// A recycled row's local icon is cleared first.
					holder.icon.setBackgroundResource(0);
					// An empty iconUrl leaves the icon blank. Otherwise every "32x32" in the URL
					// becomes "64x64" and is written back to the item, so a later bind finds
					// nothing left to replace.
					if (!item.iconUrl.equals("")) {
						item.iconUrl = item.iconUrl.replace("32x32", "64x64");
						BaseMenuBar.getImageLoader(menuBar).displayWithPlaceholder(activity, item.iconUrl, holder.icon, null, 128,128, null, 0);
					}
				}
				if (!item.title.equals("")) {
					holder.label.setText(item.title);
				}
				// A new listener is bound on each getView call, so a recycled row always opens the
				// item it currently shows.
				layout.setOnClickListener(new ListItemClickListener(this, item));
				break;
			}
		}
		return layout;
	}

}
