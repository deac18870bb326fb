/*
 * Supplies the album grid with one row per image item, reading the item list from the owning album
 * view on every call instead of keeping a copy, so changes made elsewhere appear after
 * notifyDataSetChanged. Each bound row gets a click listener that removes its item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopAlbumView;

public final class AlbumAdapter extends BaseAdapter
{	
	final WeShopAlbumView view;
	
	public AlbumAdapter(WeShopAlbumView view)
	{
		this.view = view;
	}
	
	@Override
	public final Object getItem(int position) {
		return WeShopAlbumView.getImageItems(view).get(position);
	}

	@Override
	public final int getCount() {
		// The last list entry is not counted, so a list of 4 items yields 3 rows and that final
		// entry never reaches getView.
		return WeShopAlbumView.getImageItems(view).size() - 1;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		ImageView img = null;
		final AlbumItem item = (AlbumItem)WeShopAlbumView.getImageItems(view).get(position);
		if (item == null)
		{
			return convertView;
		}
		// The row's ImageView is cached as its tag, so a recycled row that has a tag skips
		// inflation and the lookup.
		if (convertView == null || convertView.getTag() == null)
		{
			LayoutInflater inflater = LayoutInflater.from(WeShopAlbumView.getActivity(view));
			
			convertView = inflater.inflate(R.layout.weshop_album_item, null);
			
			img = (ImageView)convertView.findViewById(R.id.weshop_album_imgView);
			convertView.setTag(img);
		}
		else
		{
			img = (ImageView)convertView.getTag();
		}
		// Only type 1 items load an image from their path; for other types the row's image view is
		// left untouched.
		if (item.type == 1)
		{
			WeShopAlbumView.getActivity(view).imageLoader.displayWithPlaceholder(WeShopAlbumView.getActivity(view), item.path + "", img, null, 0, 0, null, 5);
		}
		convertView.setOnClickListener(new AlbumItemRemoveListener(this, position));
		return convertView;
	}
}
