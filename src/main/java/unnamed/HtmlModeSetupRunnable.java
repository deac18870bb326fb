/*
 * Sets up the HTML-mode activity. It resets the base URL, takes the URL to load from webModeInfo,
 * binds the toolbar buttons, then configures the WebView and loads the page. Depending on
 * showToolbar, the toolbar is either wired with click, touch and drag listeners or hidden. Every
 * listener and client gets this runnable, and through initializer they reach the activity.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3475370.HtmlModeActivity;
import cn.ralrotra.client3475370.JavascriptInterface;
import cn.ralrotra.client3475370.R;

final class HtmlModeSetupRunnable implements Runnable {
	/**
	 * Link to the loader whose activity is configured here; the listeners created below follow it
	 * to reach that activity.
	 */
	final PageLoadRunnable initializer;
	
	HtmlModeSetupRunnable(PageLoadRunnable initializer) {
		this.initializer = initializer;
	}
	
	@Override
	public final void run() {
		initializer.activity.baseUrl = "";
		initializer.activity.url = initializer.activity.webModeInfo.url;
		// All toolbar views are handed to the activity before the code below uses them through the
		// matching getters.
		HtmlModeActivity.setToolbarLayout(initializer.activity, (LinearLayout) initializer.activity.findViewById(R.id.toolbar_layout));
		HtmlModeActivity.setBackButton(initializer.activity, (ImageView) initializer.activity.findViewById(R.id.back_button));
		HtmlModeActivity.setForwardButton(initializer.activity, (ImageView) initializer.activity.findViewById(R.id.forward_button));
		HtmlModeActivity.setMoreButton(initializer.activity, (ImageView) initializer.activity.findViewById(R.id.more_button));
		HtmlModeActivity.setRefreshButton(initializer.activity, (ImageView) initializer.activity.findViewById(R.id.refresh_button));
		HtmlModeActivity.setCloseButton(initializer.activity, (ImageView) initializer.activity.findViewById(R.id.close_button));
		HtmlModeActivity.setShareButton(initializer.activity, (ImageView) initializer.activity.findViewById(R.id.share_button));
		// The share button is hidden in both branches.
		HtmlModeActivity.getShareButton(initializer.activity).setVisibility(View.GONE);
		if (initializer.activity.webModeInfo.showToolbar) {
			HtmlModeActivity.getBackButton(initializer.activity).setOnClickListener(new HtmlBackButtonListener(this));
			HtmlModeActivity.getForwardButton(initializer.activity).setOnClickListener(new HtmlForwardButtonListener(this));
			HtmlModeActivity.getRefreshButton(initializer.activity).setOnClickListener(new HtmlRefreshButtonListener(this));
			HtmlModeActivity.getCloseButton(initializer.activity).setOnClickListener(new CloseButtonListener(this));
			HtmlModeActivity.getCloseButton(initializer.activity).setOnTouchListener(new HtmlTouchListener(this));
			HtmlModeActivity.getMoreButton(initializer.activity).setOnTouchListener(new ToolbarDragListener(this));
		} else {
			// Without the toolbar, the close and more buttons and the toolbar layout itself are
			// hidden, and no button listeners are attached.
			HtmlModeActivity.getCloseButton(initializer.activity).setVisibility(View.GONE);
			HtmlModeActivity.getMoreButton(initializer.activity).setVisibility(View.GONE);
			HtmlModeActivity.getToolbarLayout(initializer.activity).setVisibility(View.GONE);
		}
		initializer.activity.webView = ((WebView) initializer.activity.findViewById(R.id.web_view));
		// JavaScript must be on for the page scripts and for the bridge registered below.
		initializer.activity.webView.getSettings().setJavaScriptEnabled(true);
		initializer.activity.webView.getSettings().setSaveFormData(false);
		initializer.activity.webView.getSettings().setSavePassword(false);
		initializer.activity.webView.getSettings().setSupportZoom(false);
		initializer.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		initializer.activity.webView.requestFocus(View.FOCUS_DOWN);
		initializer.activity.webView.getSettings().setDatabaseEnabled(true);
		initializer.activity.webView.getSettings().setDomStorageEnabled(true);
		initializer.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		initializer.activity.webView.setOnTouchListener(new FocusTouchListener(this));
		initializer.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
		// With multiple windows off, links that ask for a new window load in this same WebView.
		initializer.activity.webView.getSettings().setSupportMultipleWindows(false);
		initializer.activity.webView.getSettings().setUseWideViewPort(true);
		initializer.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		initializer.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Exposes the bridge object to page JavaScript under the global name zhuievent.
		initializer.activity.webView.addJavascriptInterface(new JavascriptInterface(initializer.activity), "zhuievent");
		// The WebView client is set before loadUrl, so it also receives the first page load.
		initializer.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
		// Network images are blocked from this point on; nothing in this method unblocks them.
		initializer.activity.webView.getSettings().setBlockNetworkImage(true);
		initializer.activity.webView.loadUrl(initializer.activity.url);
		ApiClient.log("ZhuiDebug", initializer.activity.url);
	}
}
