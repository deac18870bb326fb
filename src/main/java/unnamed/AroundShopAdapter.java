/*
 * Shows the shops of a WeShopAroundView, one row per ShopItem with image, name, business hours,
 * distance and a discount badge. The list passed in is the same one the fetch task appends to, so
 * a notify after a load is enough to show new pages. Rows are built in getItemView, the override
 * of BaseListAdapter; a row is reused when its tag holds an AroundShopViewHolder and inflated
 * otherwise.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.RoundImageView;
import cn.ralrotra.client3475370.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends BaseListAdapter {

	private WeShopAroundView aroundView;
	private ArrayList shops = new ArrayList();
	private BaseActivity activity;
	private LayoutInflater inflater;
	
	@Override
	public final Object getItem(final int position) {
		return (ShopItem)shops.get(position);
	}
	
	AroundShopAdapter(final WeShopAroundView view, final BaseActivity activity,
			final ScrollStateListener config,
            final ArrayList shops,
            final ListView listView) {
        // The base class receives the same shop list and the scroll-state config.
        super(activity, config, shops);
        this.aroundView = view;
        this.activity = activity;
        this.shops = shops;
        inflater = (LayoutInflater) activity
    			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
	
	@Override
	public final int getCount() {
		return shops.size();
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	protected final View getItemView(final int position, View view, final ViewGroup parent) {
		AroundShopViewHolder holder;
		
		// Only a tag of the right holder type is trusted; any other view is replaced by a fresh
		// inflate.
		if (view != null && view.getTag() != null && view.getTag() instanceof AroundShopViewHolder) {
			holder = (AroundShopViewHolder) view.getTag();
		} else {
			view = inflater.inflate(R.layout.listitem_shop_normal, null);
			holder = new AroundShopViewHolder(aroundView);
			holder.shopImage = (RoundImageView) view.findViewById(R.id.shop_icon);
			holder.discountText = (TextView) view.findViewById(R.id.shop_rate);
			holder.nameText = (TextView) view.findViewById(R.id.shop_title);
			holder.hoursText = (TextView) view.findViewById(R.id.shop_address);
			holder.distanceText = (TextView) view.findViewById(R.id.shop_distance);
			view.setTag(holder);
		} 
		
		ShopItem model = (ShopItem) shops.get(position);
		if (model != null) {
			
			// Each field must be non-null because equals is called on it. An empty name, image or
			// distance sets nothing, so a recycled row keeps its old value; the hours line is
			// always set.
			if (!model.imageUrl.equals("")) {
				activity.imageLoader.display(activity, model.imageUrl, holder.shopImage, 70, 70, "", 0);
			}
			
			if (!model.name.equals("")) {
				holder.nameText.setText(model.name);
			}
			
			if (!model.businessHours.equals("")) {
				// The label means "Business hours"; when no hours are known, the fallback reads
				// "none yet".
				holder.hoursText.setText("营业时间: " + model.businessHours);
			}
			else {
				holder.hoursText.setText("营业时间: 暂无");
			}
			
			if (!model.distance.equals("")) {
				holder.distanceText.setText(model.distance);
			}
			
			// Only type 1 shows the red "折" (discount) badge. Any other value hides it with
			// INVISIBLE, so the row keeps the badge's space.
			switch (model.discountType) {
			case 1:
				holder.discountText.setVisibility(View.VISIBLE);
				holder.discountText.setText("折");
				holder.discountText.setBackgroundColor(aroundView.getResources().getColor(R.color.txt_rate_red));
				break;

			default:
				holder.discountText.setVisibility(View.INVISIBLE);
				break;
			}

		}
		return view;
	}

}
