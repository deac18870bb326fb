/*
 * List row view that inflates the listitem layout into itself and exposes its divider and text
 * label as public fields for the caller to fill.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;

public final class ListItemView extends LinearLayout {
	public View divider;
	public TextView label;
	
	public ListItemView(BaseActivity act, Context context) {
		super(context);
		inflate(context, R.layout.listitem, this);
		this.divider = findViewById(R.id.listitem_divider);
		this.label = (TextView) findViewById(R.id.listitem_text);
	}
}
