/*
 * Steers navigation inside the module page's web view. Device schemes go to system apps. Other
 * URLs are classified by ApiClient.parseUrl and are either left to the web view or consumed. When
 * a page finishes, it turns images on, shows the view, clears the page's loading flag and syncs
 * cookies.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3475370.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient
{
    /**
     * This is the page, while the parameter named view in each callback is the WebView; the code
     * tells them apart with this.view.
     */
    private ModulePageView view;
    
    public ModulePageWebViewClient(ModulePageView view)
    {
    	this.view = view;
    }
    
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      ApiClient.log("ZhuiDebug", "onPageStarted:"+url);
    }
    
    @Override  
    public final void onReceivedSslError(WebView view, SslErrorHandler handler,  SslError error)  
    {  
        // Reject pages whose certificate fails validation
        handler.cancel();  
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
    	ApiClient.log("ZhuiDebug", "onPageFinished");
        super.onPageFinished(view, url);
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        view.setVisibility(View.VISIBLE);
        // Clearing the flag here completes the HTML path of ModulePageUpdateRunnable, which leaves
        // the flag set.
        ModulePageView.setLoading(this.view, false);
        CookieSyncManager.getInstance().sync();
    }

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// These schemes open through an ACTION_VIEW intent, so a tel: link reaches the dialer and
		// the web view never loads it.
		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:"))
        {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          ModulePageView.getActivity(this.view).startActivity(intent);
          return true;
        }
        
        UrlResult action = ApiClient.parseUrl(ModulePageView.getActivity(this.view), url);
        if (action.openInWebView)
          {
            // 让网页自己处理
            super.shouldOverrideUrlLoading(view, url);
            // Returning false lets the WebView load the URL itself; every other path returns true
            // and stops the load.
            return false;
          }
        else
        {
          if (action.action == UrlAction.ACTIONGROUP)
          {
              // A numeric value is sent again, e.g. "12" as "actionitems:12"; any other is ignored.
              try {
                int itemid = Integer.parseInt(action.param);
              
                ApiClient.parseUrl(ModulePageView.getActivity(this.view), "actionitems:" + itemid);
              } catch (NumberFormatException e) {
              }
              
          }
          return true;
        }
	}
}
