/*
 * Opens AlbumActivity when any item of the page's album list is tapped, passing all of the page's
 * picture URLs as a String array under "piclist" and isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

public final class WeShopDetailAlbumClickListener
	implements android.widget.AdapterView.OnItemClickListener
{
	private WeShopDetailPageView page;
	
	public WeShopDetailAlbumClickListener(WeShopDetailPageView view)
	{
		page = view;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		Intent intent = new Intent(WeShopDetailPageView.getActivity(page), cn.ralrotra.client3475370.AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// The tapped position is not passed, so the album gets the whole list whichever item was
		// clicked.
		intent.putExtra("piclist", WeShopDetailPageView.getData(page).picInfo.picUrls.toArray(new String[0]));

		WeShopDetailPageView.getActivity(page).startActivity(intent);
	}
}
