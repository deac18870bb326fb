/*
 * Inflates the map card layout and hands each child view to the activity: the image, name,
 * address, distance, phone and the phone row. It calls initViews only after every one of them has
 * been handed over.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.MapCardActivity;
import cn.ralrotra.client3475370.R;

public final class MapCardLayout extends LinearLayout {
	public MapCardLayout(MapCardActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.mapcard, this);
		MapCardActivity.setImageView(activity, (ImageView) findViewById(R.id.image));
		MapCardActivity.setNameView(activity, (TextView) findViewById(R.id.name));
		MapCardActivity.setAddressView(activity, (TextView) findViewById(R.id.address));
		MapCardActivity.setDistanceView(activity, (TextView) findViewById(R.id.distance));
		MapCardActivity.setPhoneView(activity, (TextView) findViewById(R.id.phone));
		MapCardActivity.setPhoneLayout(activity, (RelativeLayout) findViewById(R.id.phone_layout));
		MapCardActivity.initViews(activity);
	}
}
