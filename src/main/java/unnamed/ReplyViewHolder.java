/*
 * Caches the widgets of one reply row; the constructor sets nothing, so the reply adapter fills
 * every field right after inflating the row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.component.LayoutImageView;

final class ReplyViewHolder {

	ImageView avatarView;
	
	TextView nameView;
	
	ImageView genderView;
	
	TextView timeView;
	
	TextView contentView;
	
	ImageView replyButton;
	
	TextView deleteButton;
	
	LayoutImageView imagesView;
	
	ReplyViewHolder(WeShopDetailReplyAdapter weShopDetailReplyAdapter) {
		
	}
}
