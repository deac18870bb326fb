/*
 * Fetches the module page on a background thread and stores the result in the view. It then shows
 * the page on success, or posts the failed status or the error to the UI handler. The view's
 * loading flag keeps runs from overlapping.
 */
package unnamed;

import cn.ralrotra.client3475370.view.ModulePageView;

public final class ModulePageLoadRunnable implements Runnable {

	final ModulePageView view;
	
	public ModulePageLoadRunnable(ModulePageView view)
	{
		this.view = view;
	}
	
	@Override
    public final void run() {
      try
      {
        // A run that starts while the flag is still set returns at once and leaves the progress
        // dialog alone.
        if (!ModulePageView.isLoading(this.view))
        {
          ModulePageView.setLoading(this.view, true);
          ModulePageView.setPageData(this.view, ApiClient.queryModulePage(ModulePageView.getActivity(this.view), ModulePageView.getModuleId(this.view), ModulePageView.getRequestParam(this.view)));
          if (!ModulePageView.getPageData(this.view).status.success)
          {
            StatusResult result = ModulePageView.getPageData(this.view).status;
            
            ModulePageView.getHandler(this.view).post(new ModulePageFailedRunnable(this, result));
          }
          else
          {
        	ModulePageView.showPage(this.view);
        	ModulePageView.getProgressDialog(this.view).dismiss();
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
        // The flag is cleared before the error dialog is posted, so a thread started by its retry
        // button is not skipped.
        ModulePageView.setLoading(this.view, false);
        ModulePageView.getProgressDialog(this.view).dismiss();
        ModulePageView.getHandler(this.view).post(new ModulePageErrorRunnable(this, e));
      }
    }
}
