/*
 * Switches the module page between its two display modes after data arrives. It puts server HTML
 * in the web view, or renders native content into the content layout. Either way it ends by
 * refreshing the display.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.ModulePageView;

public final class ModulePageUpdateRunnable implements Runnable {
	private ModulePageView view;
	
	public ModulePageUpdateRunnable(ModulePageView view)
	{
		this.view = view;
	}

	@Override
	public final void run() {
		// A non-empty html string wins. The loading flag stays set on this path and is cleared by
		// the web view client's onPageFinished.
		if (!ModulePageView.getPageData(this.view).html.equals(""))
        { // html 
          ModulePageView.getContentLayout(this.view).setVisibility(View.GONE);
          ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
          // The server URL is used as the base, so relative links and resources in the HTML
          // resolve against the server.
          ModulePageView.getWebView(this.view).loadDataWithBaseURL(ApiConfig.getServerUrl(ModulePageView.getActivity(this.view), ""), ModulePageView.getPageData(this.view).html, "text/html", "utf-8", "");
        }
        else
        {
          ModulePageView.getWebView(this.view).setVisibility(View.GONE);
          ModulePageView.getContentLayout(this.view).setVisibility(View.VISIBLE);
          // A color of zero is treated as unset and leaves the layout's existing background.
          if (ModulePageView.getPageData(this.view).backgroundColor != 0)
          {
        	  ModulePageView.getContentLayout(this.view).setBackgroundColor(ModulePageView.getPageData(this.view).backgroundColor);
          }
          if (ModulePageView.getPageData(this.view).backgroundImageUrl != null && !ModulePageView.getPageData(this.view).backgroundImageUrl.equals(""))
          {
              new ImageLoadTask(ModulePageView.getActivity(this.view), ModulePageView.getContentLayout(this.view), ModulePageView.getPageData(this.view).backgroundImageUrl).execute();
          }
          ModulePageView.getModuleRenderer(this.view).render(ModulePageView.getPageData(this.view), ModulePageView.getActivity(this.view));
          ModulePageView.setLoading(this.view, false);
        }
        ModulePageView.refreshDisplay(this.view);
	}
}
