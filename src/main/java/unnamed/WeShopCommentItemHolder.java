/*
 * Plain holder for the views of one comment entry: avatar, name, content, time, reply, delete,
 * status and pictures. The constructor ignores its WeShopCommentListView argument and leaves every
 * field null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.component.LayoutImageView;
import cn.ralrotra.client3475370.view.WeShopCommentListView;

public final class WeShopCommentItemHolder
{
	LinearLayout container;
	ImageView avatarView;
	ImageView picView;
	TextView nameView;
	TextView contentView;
	TextView timeView;
	ImageView replyView;
	TextView deleteView;
	TextView statusView;
	LayoutImageView picGrid;
	
	WeShopCommentItemHolder(WeShopCommentListView view)
	{
	}
}
