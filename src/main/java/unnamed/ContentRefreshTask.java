/*
 * Background task that fetches one page of content for the content view and hands it to the UI
 * thread. The loading flag keeps a second run from starting while one is in progress, and page 1
 * starts a new HTML buffer. The NoOptimize and NightMode preferences, plus the view's paging and
 * refresh state, go into the fetch. A successful status posts a loaded runnable, a failed status
 * shows an action dialog, and an exception posts an error runnable.
 */
package unnamed;

import cn.ralrotra.client3475370.view.ContentShowView;

public final class ContentRefreshTask implements Runnable{

	final ContentShowView contentView;
	
	public ContentRefreshTask(ContentShowView showView) {
		this.contentView = showView;
	}

	public final void run() {
		try{
			if(!this.contentView.loading){
				ApiClient.log("ZhuiDebug", "screenwidth" + this.contentView.screenwidth + ":");
				this.contentView.loading = true;
				// Later pages add to the existing buffer, so only page 1 clears it.
				if(this.contentView.CurrentPage == 1){
					
					this.contentView.webcontent = new StringBuilder();
				}
				
				int NoOptimize = this.contentView.prefs.getInt("NoOptimize", 0);
				
				this.contentView.NightMode = this.contentView.prefs.getBoolean("NightMode", false);
				
				this.contentView.contentshowInfo = ApiClient.getContentShow(this.contentView.context,this.contentView.actionItem.zid,this.contentView.actionItem.actionId, this.contentView.url, this.contentView.actionItem.actionParam, this.contentView.CurrentPage, NoOptimize,this.contentView.NavID,this.contentView.Refresh,this.contentView.screenwidth,this.contentView.actionItem,"1".equals(this.contentView.Refresh));
			
				// The refresh flag applies to one fetch only, so it is reset to "0" once the
				// request returns.
				this.contentView.Refresh = "0";
				this.contentView.progressDialog.dismiss();
				ApiClient.log("ZhuiDebug", "EndLoadingHtml");
	
				if(!this.contentView.contentshowInfo.status.success){
					this.contentView.progressDialog.dismiss();
					
					this.contentView.GetActionDialog(this.contentView.context,this.contentView.contentshowInfo.status);
				}else{
					this.contentView.mHandler.post(new ContentLoadedRunnable(this));
					
					this.contentView.loading = false;
					
				}
			}
		}
		catch (Exception e)
		{
			// On an exception the loading flag is cleared, so a later run can try again.
			e.printStackTrace();
			this.contentView.loading = false;
			this.contentView.progressDialog.dismiss();
			this.contentView.mHandler.post(new ContentLoadErrorRunnable(this, e));
			
		}
	}
}
