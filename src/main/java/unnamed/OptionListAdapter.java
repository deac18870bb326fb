/*
 * Binds OptionItem rows for the list in OptionListActivity. Each row shows the item's label and a
 * drawable looked up by the name icon_menu followed by a number. Each row also gets a click
 * listener chosen by the item's type (1 to 7) and a touch listener that is given the row position.
 * When the activity's hideAccount flag is set, the icon numbering skips icon_menu1. getItemId
 * returns the item's type, not its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.OptionListActivity;
import cn.ralrotra.client3475370.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
	/**
	 * Replaced by the constructor's list, which must hold only OptionItem elements because getView
	 * and getItemId cast them.
	 */
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	final OptionListActivity activity;

	public OptionListAdapter(OptionListActivity activity, Context context,
			ArrayList items) {
		this.activity = activity;
		this.items = items;
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return ((OptionItem) this.items.get(position)).type;
	}

	public final View getView(final int position, View view,
			ViewGroup parent) {
		OptionItem item = (OptionItem) this.items.get(position);
		if (item != null) {
			OptionViewHolder holder;
			// Any tagged view is treated as holding an OptionViewHolder; reuse depends on every
			// tagged view coming from this adapter's option_item layout.
			if ((view == null) || (view.getTag() == null)) {
				holder = new OptionViewHolder(this);
				view = this.inflater.inflate(R.layout.option_item, null);
				holder.labelView = ((TextView) view.findViewById(R.id.tag_item));
				holder.iconView = ((ImageView) view.findViewById(R.id.option_icon));
				view.setTag(holder);
			} else {
				holder = (OptionViewHolder) view.getTag();
			}
			holder.labelView.setText(item.label);

			// when the account row is hidden, icon_menu1 is skipped
			if (activity.hideAccount){
				// For example, position 0 keeps icon_menu0, position 1 loads icon_menu2 and
				// position 5 loads icon_menu6; at positions 6 and above no image is set, so a
				// recycled row keeps its old icon.
				switch (position){
				case 0:
					holder.iconView.setImageResource(AppUtils.getDrawableId(this.activity, "icon_menu" + position));
					break;
				case 1:
					holder.iconView.setImageResource(AppUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
					break;
				case 2:
					holder.iconView.setImageResource(AppUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
					break;
				case 3:
					holder.iconView.setImageResource(AppUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
					break;
				case 4:
					holder.iconView.setImageResource(AppUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
					break;
				case 5:
					holder.iconView.setImageResource(AppUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
					break;
				}
			}else
				holder.iconView.setImageResource(AppUtils.getDrawableId(this.activity, "icon_menu" + position));
			
			// A type outside 1 to 7 attaches no click listener, so a recycled row keeps the one it
			// already had.
			switch (item.type) {
			case 1:
				view.setOnClickListener(new SettingsOpenListener(this));
				break;
			case 2:
				view.setOnClickListener(new ManageAccountPrompt(this));
				break;
			case 3:
				view.setOnClickListener(new UpdateCheckStarter(this));
				break;
			case 4:
				view.setOnClickListener(new LogoutPrompt(this));
				break;
			case 5:
				view.setOnClickListener(new OptionClearCacheClickListener(this));
				break;
			case 6:
				view.setOnClickListener(new OptionAboutClickListener(this));
				break;
			case 7:
				view.setOnClickListener(new OptionExitClickListener(this));
				break;
			}
			view.setOnTouchListener(new OptionTouchListener(this, position));
			// The list background is set again on every bind; repeating this has the same result
			// each time.
			this.activity.listView
					.setBackgroundResource(R.drawable.option_list_background);
		}
		return view;
	}
}
