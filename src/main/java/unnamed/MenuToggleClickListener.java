/*
 * Click handler that opens or closes the menu bar by calling toggleMenu on each click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.BaseMenuBar;

public final class MenuToggleClickListener implements View.OnClickListener {
	private BaseMenuBar menuBar;
	public MenuToggleClickListener(BaseMenuBar bar) {
		menuBar = bar;
	}
	@Override
	public final void onClick(final View v) {
		menuBar.toggleMenu();
	}

}
