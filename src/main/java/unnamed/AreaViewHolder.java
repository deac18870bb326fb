/*
 * Caches the name view of one district row so AreaAdapter can refill recycled rows.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3475370.view.WeShopAroundView;

public final class AreaViewHolder {
	TextView nameText;
    
	public AreaViewHolder(WeShopAroundView view)
	{
	
	}
}
