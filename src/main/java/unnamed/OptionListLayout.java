/*
 * Inflates the option_list layout into itself, stores its ListView on the activity with 1-pixel
 * dividers, and then has the activity fill the list; initList runs only after listView has been
 * set.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3475370.OptionListActivity;
import cn.ralrotra.client3475370.R;

public final class OptionListLayout extends RelativeLayout {
	public OptionListLayout(OptionListActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.option_list, this);
		activity.listView = ((ListView) findViewById(R.id.option_list));
		activity.listView.setDividerHeight(1);
		OptionListActivity.initList(activity);
	}
}
