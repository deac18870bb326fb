/*
 * Runnable that loads the content view's generated HTML into its web view with network images
 * blocked, logging before and after the load call; any exception is caught and ignored.
 */
package unnamed;

import cn.ralrotra.client3475370.view.ContentShowView;

public final class ContentLoadTask implements Runnable{
	
	private ContentShowView contentView;
	
	public ContentLoadTask(ContentShowView showView) {
		this.contentView = showView;
	}

	public final void run() {
		try
		{
			// Images stay blocked until the page finishes, when InnerWebViewClient.onPageFinished
			// unblocks them.
			contentView.webView.getSettings().setBlockNetworkImage(true);
			ApiClient.log("ZhuiDebug", "ReadyLoadData");
			contentView.webView.loadDataWithBaseURL("", contentView.getHtml(), "text/html", "utf-8","");
			ApiClient.log("ZhuiDebug", "StartLoadData");
		}
		catch (Exception e)
		{
			
		}
	}
}
