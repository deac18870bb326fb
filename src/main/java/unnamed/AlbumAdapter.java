package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopAlbumView;

/**
 * Album grid; the last entry of the image list is never shown as a cell.
 */
public final class AlbumAdapter extends BaseAdapter
{	
	final WeShopAlbumView view;
	
	public AlbumAdapter(WeShopAlbumView view)
	{
		this.view = view;
	}
	
	@Override
	public final Object getItem(int arg0) {
		return WeShopAlbumView.getImageItems(view).get(arg0);
	}

	@Override
	public final int getCount() {
		// Example: 4 entries in the list give 3 cells.
		return WeShopAlbumView.getImageItems(view).size() - 1;
	}

	@Override
	public final long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public final View getView(final int arg0, View arg1, ViewGroup arg2) {
		ImageView img = null;
		final AlbumItem item = (AlbumItem)WeShopAlbumView.getImageItems(view).get(arg0);
		if (item == null)
		{
			// The recycled view is returned as is and may be null.
			return arg1;
		}
		// The tag caches the ImageView; a view without a tag is inflated anew.
		if (arg1 == null || arg1.getTag() == null)
		{
			LayoutInflater inflater = LayoutInflater.from(WeShopAlbumView.getActivity(view));
			
			arg1 = inflater.inflate(R.layout.weshop_album_item, null);
			
			img = (ImageView)arg1.findViewById(R.id.weshop_album_imgView);
			arg1.setTag(img);
		}
		else
		{
			img = (ImageView)arg1.getTag();
		}
		// Only type 1 entries load an image.
		if (item.type == 1)
		{
			WeShopAlbumView.getActivity(view).imageLoader.displayWithPlaceholder(WeShopAlbumView.getActivity(view), item.path + "", img, null, 0, 0, null, 5);
		}
		// Rebuilt on every bind because recycled views change position.
		arg1.setOnClickListener(new AlbumItemRemoveListener(this, arg0));
		return arg1;
	}
}
