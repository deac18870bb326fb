/*
 * Supplies full-width image rows for the detail page from a list of URL strings. A new row is
 * inflated with its ImageView sized to the screen width by 739/1000 of that width and
 * center-cropped, and the ImageView itself is kept as the row's tag so recycled rows skip the
 * lookup. Each bind asks the image loader to show a URL requested at that same size, with the
 * activity's default image passed along.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopDetailPageView;

import java.util.List;

public final class WeShopDetailImageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List urls;
	private WeShopDetailPageView view;

	public WeShopDetailImageAdapter(WeShopDetailPageView view, List urls) {
		this.view = view;
		this.urls = urls;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
	}

	@Override
	public final int getCount() {
		return urls.size();
	}

	@Override
	public final Object getItem(int position) {
		return urls.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int index, View convertView, ViewGroup parent) {

		ImageView imageView;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.weshop_detail_item, null);
			imageView = (ImageView) convertView.findViewById(R.id.image);
			imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(view).screenWidth;
			// Integer math truncates: a 1080 px wide screen gives 1080 * 739 / 1000 = 798 px.
			imageView.getLayoutParams().height = WeShopDetailPageView.getActivity(view).screenWidth * 739 / 1000;
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			convertView.setTag(imageView);
		} else {
			// Relies on the tag set above being the ImageView itself, not a holder.
			imageView = (ImageView) convertView.getTag();
		}

		WeShopDetailPageView.getActivity(view).imageLoader.displayWithPlaceholder(WeShopDetailPageView.getActivity(view),
				ApiClient.getImageUrl(WeShopDetailPageView.getActivity(view), (String) urls.get(index), WeShopDetailPageView.getActivity(view).screenWidth, WeShopDetailPageView.getActivity(view).screenWidth * 739 / 1000),
				imageView,
				WeShopDetailPageView.getActivity(view).defaultImage,
				WeShopDetailPageView.getActivity(view).screenWidth,
				WeShopDetailPageView.getActivity(view).screenWidth * 739 / 1000,
				null,
				0);
		return convertView;
	}
}
