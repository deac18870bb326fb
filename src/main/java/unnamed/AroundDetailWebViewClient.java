/*
 * Controls the web view of the shop detail screen. Load errors become a toast posted through the
 * view's handler, and certificate errors cancel the load. A finished page turns network images on
 * and syncs cookies. Links are checked in shouldOverrideUrlLoading, which passes each URL to
 * ApiClient.parseUrl and then decides whether the web view loads it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3475370.view.WeShopAroundDetailView;

import java.util.List;

public final class AroundDetailWebViewClient extends WebViewClient {
	
	final WeShopAroundDetailView aroundView;
	
	public AroundDetailWebViewClient(final WeShopAroundDetailView view)
	{
		aroundView = view;
	}
	
    @Override
    public final void onReceivedError(final WebView webview, final int errorCode,
            final String description, final String failingUrl) {
    	// The description goes to ErrorToastTask, which builds the toast when the handler runs it.
    	WeShopAroundDetailView.getHandler(aroundView).post(new ErrorToastTask(this, description));
    }
    
    @TargetApi(8)
	@Override
	public final void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
		// Any certificate error cancels the request instead of proceeding.
		handler.cancel();
	}
    
    @Override
    public final void onPageFinished(final WebView webview, final String url) {
        // From here on the page may load images from the network.
        webview.getSettings().setBlockNetworkImage(false);
        // Writes the cookies set by the page to persistent storage.
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(webview, url);
    }
    
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webview, final String url) {
    	final UrlResult result = ApiClient.parseUrl(WeShopAroundDetailView.getActivity(aroundView), url);
    	// Redirect links are offered to the one installed app whose package the loop matches; if
    	// none matches, no app is started.
    	if (url.startsWith("http://redirect.simba.taobao.com")) {
    		final Uri uri = Uri.parse(url);    		
    		final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    		
    		List<ResolveInfo> resolves = WeShopAroundDetailView.getActivity(aroundView).getPackageManager().queryIntentActivities(intent, 0);

    		for (ResolveInfo info : resolves) {
    			if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
					intent.setPackage(info.activityInfo.packageName);
					WeShopAroundDetailView.getActivity(aroundView).startActivity(intent);
					break;
				}
			}
    		// False lets the web view load the redirect URL itself as well, whether or not an app
    		// was started.
    		return false;
        }
    	// The parse result asks for in-page loading, so false hands the URL back to the web view.
    	if (result.openInWebView) {
            super.shouldOverrideUrlLoading(webview, url);
            return false;            
        }
    	// A group action is dispatched again as an item action; for example, a param of "12"
    	// becomes "actionitems:12".
    	if (result.action == UrlAction.ACTIONGROUP) {
    		// A group parameter that is no int is ignored.
    		try {
    			final int group = Integer.parseInt(result.param);
    			ApiClient.parseUrl(WeShopAroundDetailView.getActivity(aroundView), "actionitems:" + group);
    		} catch (NumberFormatException e) {
    		}
        }
    	// True means the web view does not load the URL, since parseUrl has already acted on it.
    	return true;
    }
}
