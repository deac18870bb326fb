/*
 * Fills the map card screen from the activity's card. It loads the image at the activity's image
 * size with a placeholder, then sets the name, address, distance and phone texts. It makes the
 * phone row open the dialer and uses the card name as the title.
 */
package unnamed;

import cn.ralrotra.client3475370.MapCardActivity;

public final class MapCardUpdateTask implements Runnable {
	final MapCardActivity activity;
	
	public MapCardUpdateTask(MapCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.imageLoader.displayWithPlaceholder(activity, ApiClient.getImageUrl(activity, MapCardActivity.getCard(activity).imageUrl, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)), MapCardActivity.getImageView(activity), activity.defaultImage, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity), null, 0);
		MapCardActivity.getNameView(activity).setText(MapCardActivity.getCard(activity).name);
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
		MapCardActivity.getDistanceView(activity).setText(MapCardActivity.getCard(activity).distance);
		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
		// The listener gets this task and reads the card's phone through task.activity when
		// clicked, not when the listener is attached.
		MapCardActivity.getPhoneLayout(activity).setOnClickListener(new PhoneClickListener(this));
		activity.setTitleText(MapCardActivity.getCard(activity).name, null);
	}
}
