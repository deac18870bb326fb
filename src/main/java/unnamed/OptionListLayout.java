package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3475370.OptionListActivity;

/**
 * Inflates the option list and hands its ListView to the activity before the list is initialised.
 */
public final class OptionListLayout extends RelativeLayout {
	public OptionListLayout(OptionListActivity activity, Context context) {
		super(context);
		inflate(context, 2130903147, this);
		// initList below relies on activity.listView, so it must be set first.
		activity.listView = ((ListView) findViewById(2131362149));
		activity.listView.setDividerHeight(1);
		OptionListActivity.initList(activity);
	}
}
