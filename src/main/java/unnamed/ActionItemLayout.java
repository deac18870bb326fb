/*
 * Builds one action item row by inflating action_item into this LinearLayout. Its content area,
 * footer bar, thumbnail and action button are exposed as public fields for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.ActionView;

public final class ActionItemLayout extends LinearLayout {
	
	public RelativeLayout contentLayout;
	public RelativeLayout footerLayout;
	public ImageView thumb;
	public Button actionButton;
	
	public ActionItemLayout(ActionView view, Context context) {
		super(context);
		// Inflating with this as the root attaches the layout's views as children, which is why
		// the findViewById lookups below can find them.
		inflate(context, R.layout.action_item, this);
		contentLayout = (RelativeLayout)findViewById(R.id.itemLayout);
		footerLayout = (RelativeLayout)findViewById(R.id.actionBar);
		thumb = (ImageView)findViewById(R.id.itemThumb);
		actionButton = (Button)findViewById(R.id.btnAction);
	}
}
