/*
 * Adapter that shows each HpPicItem of the given list as a square image one eighth of the
 * activity's screen width, loaded through the activity's imageLoader. Tapping an image launches
 * that picture's action through WeShopDetailPicClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class WeShopDetailPicAdapter extends BaseAdapter
{
	/**
	 * Package-visible so WeShopDetailPicClickListener can reach the page's activity.
	 */
	final WeShopDetailPageView page;	
	private ArrayList items;

	public WeShopDetailPicAdapter(WeShopDetailPageView view, ArrayList items)
	{
		super();
		page = view;
		this.items = items;
	}
	
	@Override
	public int getCount()
	{
		return items.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new ImageView is made on every call and the passed convertView is never reused; for a
		// null item the passed convertView, possibly null, is returned as it is.
		HpPicItem item = (HpPicItem)items.get(position);
		if (item != null)
		{
			ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(page));
			imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(page).screenWidth / 8, WeShopDetailPageView.getActivity(page).screenWidth / 8));
			
			WeShopDetailPageView.getActivity(page).imageLoader.display(WeShopDetailPageView.getActivity(page), item.picUrl, imageView, WeShopDetailPageView.getActivity(page).screenWidth / 8, WeShopDetailPageView.getActivity(page).screenWidth / 8, null, 0);
			imageView.setOnClickListener(new WeShopDetailPicClickListener(this, item));
			
			convertView = imageView;
		}
		return convertView;
	}
}
