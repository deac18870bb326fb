/*
 * Loads one person's detail on a background thread from the page's node and stores it in the view.
 * It then shows the detail, or hands a failed status or an exception to the UI thread. The loading
 * flag stops a second run from starting while one is in progress.
 */
package unnamed;

import cn.ralrotra.client3475370.view.PersonDetailPageView;

public final class PersonDetailLoadRunnable implements Runnable {

	final PersonDetailPageView view;
	
	public PersonDetailLoadRunnable(PersonDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void run() {
		  if (!PersonDetailPageView.isLoading(this.view))
		  {
			// The flag is set before the request, so a run started during the fetch returns
			// without doing anything.
			PersonDetailPageView.setLoading(this.view, true);
			ApiClient.log("ZhuiDebug", "StartLoadingHtml");
		    try
		    {
		    	PersonDetailPageView.setDetailData(this.view, ApiClient.getContentShow(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getNode(this.view).zid, PersonDetailPageView.getNode(this.view).actionId, "", PersonDetailPageView.getNode(this.view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getNode(this.view), true));
		    	ApiClient.log("ZhuiDebug", "EndLoadingHtml");
		      // A failed status goes to the view, which closes the progress dialog and clears the loading flag.
		      if (!PersonDetailPageView.getDetailData(this.view).status.success)
		      {
		        PersonDetailPageView.getHandler(this.view).post(new PersonDetailStatusRunnable(this, PersonDetailPageView.getDetailData(this.view).status));
		      }
		      else
		      {
		    	// On success, showDetail gets the activity and the person's name, and only
		    	// afterwards are the flag and the progress dialog cleared.
		    	PersonDetailPageView.showDetail(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getDetailData(this.view).person.name);
		    	PersonDetailPageView.setLoading(this.view, false);
		    	PersonDetailPageView.getProgressDialog(this.view).dismiss();
		      }
		    }
		    catch (Exception e)
		    {
		      e.printStackTrace();
		      PersonDetailPageView.setLoading(this.view, false);
		      PersonDetailPageView.getProgressDialog(this.view).dismiss();
		      PersonDetailPageView.getHandler(this.view).post(new PersonDetailErrorRunnable(this, e));
		    }
		  }
		}
}
