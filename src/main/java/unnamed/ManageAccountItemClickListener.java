/*
 * Opens the account screen that matches the tapped row, always marking the intent with isExtends
 * set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3475370.ChangePasswordActivity;
import cn.ralrotra.client3475370.ChangeUsernameActivity;
import cn.ralrotra.client3475370.LoginActivity;
import cn.ralrotra.client3475370.ManageAccountActivity;
import cn.ralrotra.client3475370.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
	private ManageAccountLayout layout;
	
	/**
	 * The layout holds the activity that is used for both building and starting each intent.
	 */
	ManageAccountItemClickListener(ManageAccountLayout layout, ManageAccountActivity activity) {
		this.layout = layout;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();
		// Positions follow the label order in ManageAccountLayout: 0 change username, 1 change
		// password, 2 login, 3 user info. Reordering that array means changing this switch too.
		switch (position) {
			case 0:
				intent.setClass(this.layout.activity, ChangeUsernameActivity.class);
				break;
			case 1:
				intent.setClass(this.layout.activity, ChangePasswordActivity.class);
				break;
			case 2:
				intent.setClass(this.layout.activity, LoginActivity.class);
				break;
			case 3:
				intent.setClass(this.layout.activity, UserInfoActivity.class);
				break;
		}
		intent.putExtra("isExtends", true);
		this.layout.activity.startActivity(intent);
	}
}
