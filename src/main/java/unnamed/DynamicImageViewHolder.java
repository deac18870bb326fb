/*
 * Holds widget references for a dynamic item that includes a multi-image view, as package-private
 * fields; the constructor assigns nothing, so every field stays null until code in this package
 * sets it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.component.LayoutImageView;
import cn.ralrotra.client3475370.component.RoundImageView;
import cn.ralrotra.client3475370.view.WeShopFriendDynamicView;

public final class DynamicImageViewHolder {
	
	RoundImageView avatar;
	
	TextView name;
	
	TextView content;
	
	TextView time;
	
	TextView subject;
	
	LinearLayout imageRow;
	
	LinearLayout bottomRow;
	
	ImageView icon;
	
	LayoutImageView images;
	
	DynamicImageViewHolder(WeShopFriendDynamicView view) {
		
	}
}
