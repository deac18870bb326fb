/*
 * Data callback that redraws the module page's current content through the view's refreshDisplay
 * on each refresh.
 */
package unnamed;

import cn.ralrotra.client3475370.view.ModulePageView;

public final class ModulePageRefreshListener implements DataCallback
{
	private ModulePageView view;
	
	public ModulePageRefreshListener(ModulePageView view)
	{
		this.view = view;
	}
	
	@Override
	public final void onRefresh() {
		ModulePageView.refreshDisplay(view);
	}
}
