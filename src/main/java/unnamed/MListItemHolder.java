/*
 * Holds a list row's child views so a reused row can be rebound without looking them up again;
 * MListAdapter fills and reads these fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.view.MListView;

public final class MListItemHolder {
	
	MListItemHolder(MListView mListView) {
	}

	ImageView icon;
	TextView titleView;
	TextView timeView;
	TextView infoView;
	TextView tagView;
	ImageView arrowView;
	TextView badgeView;
	
    
}
