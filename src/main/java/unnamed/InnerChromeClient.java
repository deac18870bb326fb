/*
 * Chrome client for the inner web view that handles file pickers, JavaScript alerts and
 * geolocation prompts. The three openFileChooser overloads store the page's upload callback in the
 * web view's mUploadMessage and start a GET_CONTENT chooser from the web view's activity with
 * request code 1, which the activity's result handling must match. Alerts and location prompts are
 * shown as dialogs on the application's current context rather than on the web view's own context.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3475370.MyApplication;
import cn.ralrotra.client3475370.MyWebChromeClient;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.InnerWebView;

public final class InnerChromeClient extends MyWebChromeClient
{
	private InnerWebView webView;
	
	public InnerChromeClient(InnerWebView webView, WebChromeClient chromeClient) {
		super(chromeClient);
		this.webView = webView;
	}

	/**
	 * The variants that take an accept type or capture hint ignore them and always filter to
	 * images; they replace any stored callback without checking it.
	 */
	@TargetApi(7)
	public final void openFileChooser(ValueCallback valueCallback, String acceptType, String capture)
	{
		webView.mUploadMessage = valueCallback;
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		webView.context.startActivityForResult(Intent.createChooser(intent, webView.context.getString(R.string.file_chooser)), 1);
	}

	@TargetApi(7)
	public final void openFileChooser(ValueCallback valueCallback, String acceptType)
	{
		webView.mUploadMessage = valueCallback;
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		webView.context.startActivityForResult(Intent.createChooser(intent, webView.context.getString(R.string.file_chooser)), 1);
	}

	/**
	 * The single-argument variant starts a chooser only when no upload callback is pending, and it
	 * accepts any MIME type.
	 */
	public final void openFileChooser(ValueCallback valueCallback)
	{
		if (webView.mUploadMessage == null)
		{
			webView.mUploadMessage = valueCallback;
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			intent.setType("*/*");
			webView.context.startActivityForResult(Intent.createChooser(intent, webView.context.getString(R.string.select_file)), 1);
		}
	}

	public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		android.app.AlertDialog.Builder builder = (new android.app.AlertDialog.Builder(MyApplication.currentContext)).setTitle(R.string.dialog_notice)
				.setMessage(message)
				.setNegativeButton(R.string.ok,new CancelClickListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// Cancelling the JsResult at once lets the script continue without waiting for the dialog,
		// and returning true tells the web view the alert was handled here.
		result.cancel();
		return true;
	}

	/**
	 * Confirm grants access, while the cancel button or dismissing the dialog denies it; the false
	 * third argument means the answer is not remembered for later requests.
	 */
	public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback)
	{
		android.app.AlertDialog.Builder builder = (new android.app.AlertDialog.Builder(MyApplication.currentContext)).setTitle(R.string.dialog_notice)
				.setMessage(origin)
				.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, true, false);
					}
				})
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, false, false);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						callback.invoke(origin, false, false);
					}
				});
		builder.setCancelable(true);
		builder.show();
	}
}
