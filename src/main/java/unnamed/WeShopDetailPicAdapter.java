package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Grid adapter of thumbnails, each one eighth of the screen width square.
 */
public final class WeShopDetailPicAdapter extends BaseAdapter
{
	final WeShopDetailPageView page;	
	private ArrayList items;

	public WeShopDetailPicAdapter(WeShopDetailPageView weshopdetailpageview, ArrayList arraylist)
	{
		super();
		page = weshopdetailpageview;
		items = arraylist;
	}
	
	@Override
	public int getCount()
	{
		return items.size();
	}
	
	@Override
	public Object getItem(int i)
	{
		return items.get(i);
	}
	
	@Override
	public long getItemId(int i)
	{
		return i;
	}
	
	@Override
	public View getView(int i, View view, ViewGroup viewgroup)
	{
		// A null item leaves the passed-in view unchanged, which may itself be null.
		HpPicItem hppicitem = (HpPicItem)items.get(i);
		if (hppicitem != null)
		{
			// A new ImageView is built on every call, so convertView is never reused.
			ImageView imageview = new ImageView(WeShopDetailPageView.getActivity(page));
			imageview.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(page).screenWidth / 8, WeShopDetailPageView.getActivity(page).screenWidth / 8));
			
			WeShopDetailPageView.getActivity(page).imageLoader.display(WeShopDetailPageView.getActivity(page), hppicitem.picUrl, imageview, WeShopDetailPageView.getActivity(page).screenWidth / 8, WeShopDetailPageView.getActivity(page).screenWidth / 8, null, 0);
			imageview.setOnClickListener(new WeShopDetailPicClickListener(this, hppicitem));
			
			view = imageview;
		}
		return view;
	}
}
