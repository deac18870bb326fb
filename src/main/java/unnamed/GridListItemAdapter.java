/*
 * Feeds the grid's list items to a GridView as square image cells, cellSize pixels on each side.
 * Each cell's click goes to an ItemClickListener for its item. items starts as the grid's own list
 * items list, and GridRefreshTask reassigns it on later pages before notifying the adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.component.MyGridImageView;
import cn.ralrotra.client3475370.view.CListGridView;

import java.util.ArrayList;

public final class GridListItemAdapter extends BaseAdapter {
	private CListGridView grid;
	ArrayList items;
	BaseActivity activity;

	GridListItemAdapter(CListGridView view, BaseActivity activity) {
		super();
		this.grid = view;
		this.items = CListGridView.getListItems(view);
		this.activity = activity;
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
		MyGridImageView imageView = null;

		final ListItem listItem = (ListItem) this.items.get(position);
		if (convertView == null) {
			// When the entry is null and there is no view to recycle, null is returned in place of
			// a cell.
			if (listItem == null) {
				return imageView;
			}
			imageView = new MyGridImageView(activity, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					CListGridView.getCellSize(grid), CListGridView.getCellSize(grid)));
			imageView.setAdjustViewBounds(false);
		} else {
			imageView = (MyGridImageView) convertView;
		}

		// The image URL is requested at the cell size in both dimensions, and the loader shows the
		// activity's default image until it arrives.
		String url = ApiClient.getImageUrl(activity, listItem.imageUrl,
				CListGridView.getCellSize(grid), CListGridView.getCellSize(grid));
		activity.imageLoader
				.displayWithPlaceholder(activity, url, imageView, activity.defaultImage,
						CListGridView.getCellSize(grid), CListGridView.getCellSize(grid), null, 0);
		imageView.setClickable(true);
		// A fresh listener is set on every bind, so a recycled cell opens the item now at this
		// position.
		imageView.setOnClickListener(new ItemClickListener(this, listItem));
		return imageView;
	}
}
