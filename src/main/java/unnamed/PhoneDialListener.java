/*
 * Opens the dialer with the shop's phone number filled in when tapped; an empty number makes the
 * tap do nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3475370.view.WeShopAroundDetailView;

public final class PhoneDialListener implements View.OnClickListener
{
	private WeShopAroundDetailView view;
	private ShopInfo place;
	
	public PhoneDialListener(WeShopAroundDetailView view, ShopInfo place)
	{
		this.view = view;
		this.place = place;
	}

	@Override
	public final void onClick(View v) {
		if (!this.place.phone.equals(""))
		{
			// ACTION_DIAL only fills in the number and the user still places the call; for
			// example, "12345" becomes "tel:12345".
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+this.place.phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WeShopAroundDetailView.getActivity(this.view).startActivity(intent);
		}
	}
}
