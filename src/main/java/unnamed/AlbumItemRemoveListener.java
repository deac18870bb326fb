/*
 * Removes one album entry when its row is tapped. For type 1 items it first unticks the matching
 * gallery selection, then it refreshes the count label and both adapters.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopAlbumView;

final class AlbumItemRemoveListener implements View.OnClickListener {
	private AlbumAdapter adapter;
	private int position;
	
	AlbumItemRemoveListener(AlbumAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		AlbumItem item = (AlbumItem)WeShopAlbumView.getImageItems(adapter.view).get(position);
		if (item.type == 1)
		{
			for (int i=0; i<WeShopAlbumView.getGallerySelection(adapter.view).paths.size(); i++)
			  {
				// Paths are compared as strings, and every selected entry equal to the removed
				// path is unticked, not just the first.
				if ((WeShopAlbumView.getGallerySelection(adapter.view).paths.get(i) + "").equals(((AlbumItem)WeShopAlbumView.getImageItems(adapter.view).get(position)).path))
				  {
					WeShopAlbumView.getGallerySelection(adapter.view).checked.set(i, false);
				  }
			  }
			WeShopAlbumView.getGalleryAdapter(adapter.view).notifyDataSetChanged();
		}
		WeShopAlbumView.getImageItems(adapter.view).remove(position);
		// The count is read after removal: with 5 entries before the tap, 4 remain and the label
		// reads "3/9".
		WeShopAlbumView.setImageCount(adapter.view, adapter.getCount());
		WeShopAlbumView.getCountText(adapter.view).setText(adapter.getCount() + "/9");
		WeShopAlbumView.getAlbumAdapter(adapter.view).notifyDataSetChanged();
	}
}
