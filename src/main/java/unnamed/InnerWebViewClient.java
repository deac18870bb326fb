/*
 * Web view client for the inner web view that records history, reports errors and decides which
 * URLs the web view loads itself. Visited URLs are pushed onto the web view's history stack. Page
 * completion unblocks images, records the title and syncs cookies, and load errors are posted to
 * the UI handler as a runnable carrying the description. URLs are classified by
 * ApiClient.parseUrl: those marked for the web view load normally, and for the rest loading is
 * cancelled by returning true.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3475370.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient
{
    final InnerWebView webView;

    public InnerWebViewClient(InnerWebView innerWebView) {
        webView = innerWebView;
    }

    /**
     * The error text description is shown through the web view's handler.
     */
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        webView.mHandler.post(new ReceivedErrorToastRunnable(this, description));
	}

	@TargetApi(8)
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		// SSL errors are always answered with cancel, so a page with a certificate problem does
		// not load.
		handler.cancel();
	}

	public final void doUpdateVisitedHistory  (WebView view, String url, boolean isReload){
		// A URL is skipped only when it is a Jump.aspx link on the configured server; every other
		// visit, reloads included, is pushed.
		if(url.indexOf("Jump.aspx?")<0 || !url.startsWith(ApiConfig.getServerUrl(view.getContext(), "")))
		{
			webView.historyback.push(new HistoryItem(url,false,true));
		}
		
	}

	
	public final void onPageFinished(WebView view, String url)
	{
		// Undoes the image block set before loading, so images start loading once the page is in.
		view.getSettings().setBlockNetworkImage(false);
		webView.OrgTitle = view.getTitle();
		// A page without a title gets an empty string, so OrgTitle is never null after this point.
		if (webView.OrgTitle == null)
		{
			webView.OrgTitle = "";
		}
		webView.mHandler.post(new PageFinishedRunnable(this));
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		UrlResult result = ApiClient.parseUrl(webView.context, url);

		// Links from a fixed redirect host are offered to one specific installed app package when
		// it is present; in every case returning false lets the web view load the link as well.
		if(url.startsWith("http://redirect.simba.taobao.com"))
		{
            Uri uri =  Uri.parse(url);
            Intent intent=new Intent(Intent.ACTION_VIEW,uri);
            PackageManager pkManager=webView.context.getPackageManager();
            List<ResolveInfo> infos=pkManager.queryIntentActivities(intent, 0);
            for(ResolveInfo rinfo:infos)
            {
            	if(rinfo.activityInfo.packageName.equals("com.taobao.taobao"))
            	{
            		intent.setPackage(rinfo.activityInfo.packageName);
            		webView.context.startActivity(intent);
            		break;
            	}
            }        

            return false;
		}

		// Returning false lets the web view load the URL itself, while true cancels the web view's
		// own load.
		if(result.openInWebView){
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}
		else{
			
			// A numeric action-group value is re-resolved as an "actionitems:" URL; any other is
			// ignored.
			if(result.action == UrlAction.ACTIONGROUP)
			{
				try {
					int actionGroupId = Integer.parseInt(result.param);
					url = "actionitems:"+actionGroupId;
					ApiClient.parseUrl(webView.context, url);
				} catch (NumberFormatException e) {
				}
			}
			return true;
		}

	}
}
