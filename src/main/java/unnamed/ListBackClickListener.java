/*
 * Returns to the main activity from the list view. CLEAR_TOP with SINGLE_TOP finishes the
 * activities above an existing main instance and hands that instance the intent instead of
 * creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.main;
import cn.ralrotra.client3475370.view.CListView;

public final class ListBackClickListener implements View.OnClickListener {
	private CListView view;

	public ListBackClickListener(CListView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CListView.getActivity(this.view), main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(this.view).startActivity(intent);
	}
}
