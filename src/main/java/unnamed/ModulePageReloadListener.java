/*
 * Reloads the module page through its view when whatever it is attached to is dismissed.
 */
package unnamed;

import cn.ralrotra.client3475370.view.ModulePageView;

public final class ModulePageReloadListener implements DismissCallback
{
	private ModulePageView view;
	
	public ModulePageReloadListener(ModulePageView view)
	{
		this.view = view;
	}
	
	@Override
	public final void onDismiss() {
		ModulePageView.reload(view);
	}
}
