/*
 * Builds the account menu. It inflates a list layout, stores the ListView on the activity, fills
 * it with four fixed labels, attaches the row click handler and sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3475370.ManageAccountActivity;
import cn.ralrotra.client3475370.R;

public final class ManageAccountLayout extends RelativeLayout {

	final ManageAccountActivity activity;
	
	public ManageAccountLayout(ManageAccountActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.listview, this);
		// The list is kept on the activity, not on this layout.
		activity.listView = (ListView) this.findViewById(R.id.list);
		activity.listView.setDividerHeight(1);
		// This label order fixes the row positions that ManageAccountItemClickListener maps to
		// screens, so both must change together.
		activity.listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] {activity.getString(R.string.change_username_header), activity.getString(R.string.manage_account_change_password), activity.getString(R.string.manage_account_login), activity.getString(R.string.user_info_header)}));
		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
		activity.setTitleText(this.getResources().getString(R.string.manage_account_header), null);
	}
}
