/*
 * Opens the login screen's first configured link: a non-empty URL from the application's static
 * field becomes an action passed to the launcher, otherwise a short invalid-link toast appears.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3475370.MyApplication;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopLoginView;

public final class FirstLinkClickListener implements View.OnClickListener {
	
	private WeShopLoginView view;
	
	public FirstLinkClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Null and the empty string both count as missing; a URL made only of spaces still
		// launches.
		if (MyApplication.firstLinkUrl != null && !MyApplication.firstLinkUrl.equals("")) {
			ActionItem action = new ActionItem();
			action.actionId = 20;
			action.type = 10;
			action.sourceId = MyApplication.firstLinkUrl;
			ActionLauncher.launch(WeShopLoginView.getActivity(view), action, null);
		} else {
			Toast.makeText(WeShopLoginView.getActivity(view), WeShopLoginView.getActivity(view).getResources().getString(R.string.tip_invalid_link), Toast.LENGTH_SHORT).show();
		}
	}
}
