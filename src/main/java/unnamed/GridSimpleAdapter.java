/*
 * Shows the grid's stored grid image items as square cells, centered without scaling. Each cell is
 * wired to a GridItemClickListener that reloads the grid for that item. items starts as the grid's
 * grid items list, and GridRefreshTask reassigns it before notifying on later pages.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.component.MyGridImageView;
import cn.ralrotra.client3475370.view.CListGridView;

import java.util.ArrayList;

public final class GridSimpleAdapter extends BaseAdapter {
	private BaseActivity activity;
	ArrayList items;
	/**
	 * Package-visible so GridItemClickListener can reach the grid through the adapter.
	 */
	final CListGridView grid;

	GridSimpleAdapter(CListGridView view, BaseActivity activity) {
		super();
		this.grid = view;
		this.items = CListGridView.getGridItems(view);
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

		// Only a new cell is sized and given its scale type here; a recycled convertView keeps the
		// settings it already had.
		if (convertView == null) {
			final GridImageItem gridItem = (GridImageItem) this.items.get(position);
			if (gridItem == null) {
				return imageView;
			}
			imageView = new MyGridImageView(activity, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					CListGridView.getCellSize(grid), CListGridView.getCellSize(grid)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (MyGridImageView) convertView;
		}

		GridImageItem item = (GridImageItem) this.items.get(position);

		// The URL gets the cell size once, and the loader gets it followed by 0.
		// GridListItemAdapter passes the size twice instead.
		String url = ApiClient.getImageUrl(activity, item.imageUrl,
				CListGridView.getCellSize(grid));
		activity.imageLoader
				.displayWithPlaceholder(activity, url, imageView, activity.defaultImage,
						CListGridView.getCellSize(grid), 0, null, 0);
		final GridImageItem gridItem = (GridImageItem) this.items.get(position);
		imageView.setClickable(true);
		// The listener is replaced on every bind, so a recycled cell reloads for the item now at
		// this position.
		imageView.setOnClickListener(new GridItemClickListener(this, gridItem));
		return imageView;
	}
}
