/*
 * Click handler for the map card's phone row. It opens the dialer prefilled with the card's phone
 * number, read at click time; ACTION_DIAL shows the number without placing the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3475370.MapCardActivity;

final class PhoneClickListener implements View.OnClickListener {
	private MapCardUpdateTask task;
	
	PhoneClickListener(MapCardUpdateTask task) {
		this.task = task;
	}
	
	@Override
	public final void onClick(View view) {
		Uri uri =Uri.parse("tel:" + MapCardActivity.getCard(task.activity).phone); 
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		task.activity.startActivity(intent);
	}
}
