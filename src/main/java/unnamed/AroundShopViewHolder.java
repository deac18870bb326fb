/*
 * Caches the five views of one shop row (image, discount badge, name, hours and distance) so
 * AroundShopAdapter can fill recycled rows without new lookups.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3475370.component.RoundImageView;
import cn.ralrotra.client3475370.view.WeShopAroundView;

public final class AroundShopViewHolder {
	RoundImageView shopImage;
    TextView discountText;
    TextView nameText;
    TextView hoursText;
    TextView distanceText;
    
	public AroundShopViewHolder(WeShopAroundView view)
	{
	
	}
}
