/*
 * Opens the login screen's second configured link through the launcher with the same action fields
 * as the first-link listener, or shows a short invalid-link toast when no URL is set.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3475370.MyApplication;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopLoginView;

public final class SecondLinkClickListener implements View.OnClickListener {
	
	private WeShopLoginView view;
	
	public SecondLinkClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// A null or empty URL counts as unset; one made only of spaces still launches.
		if (MyApplication.secondLinkUrl != null && !MyApplication.secondLinkUrl.equals("")) {
			ActionItem action = new ActionItem();
			action.actionId = 20;
			action.type = 10;
			action.sourceId = MyApplication.secondLinkUrl;
			ActionLauncher.launch(WeShopLoginView.getActivity(view), action, null);
		} else {
			Toast.makeText(WeShopLoginView.getActivity(view), WeShopLoginView.getActivity(view).getResources().getString(R.string.tip_invalid_link), Toast.LENGTH_SHORT).show();
		}
	}
}
