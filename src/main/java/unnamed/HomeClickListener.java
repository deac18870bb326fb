/*
 * Home menu entry: closes the menu and returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.main;

final class HomeClickListener implements View.OnClickListener {
	private ActionListAdapter adapter;
	HomeClickListener(final ActionListAdapter listAdapter) {
		adapter = listAdapter;
	}
	@Override
	public final void onClick(final View v) {
		adapter.menuBar.toggleMenu();
		final Intent intent = new Intent(adapter.activity, main.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing main activity forward and finishes the
        // activities above it, instead of creating another instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(intent);
	}
}
