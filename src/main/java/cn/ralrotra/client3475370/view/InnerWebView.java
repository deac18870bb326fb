package cn.ralrotra.client3475370.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Stack;

import cn.ralrotra.client3475370.BaseActivity;
import unnamed.ActivityResultCallback;
import unnamed.DownloadStartListener;
import unnamed.HistoryItem;
import unnamed.InnerChromeClient;
import unnamed.InnerWebViewClient;

/**
 * The in-app browser (action type 10, the URL in sourceId): a web page with its history, script
 * alerts, the geolocation prompt, file uploads (request 1) and downloads; links go through
 * ApiClient's URL routing (InnerWebViewClient). Back goes back in the page's history.
 */
public class InnerWebView extends WebView {
    public Activity context;
    public Handler mHandler = new Handler();
    public ValueCallback mUploadMessage;
    public Stack<HistoryItem> historyback = new Stack<HistoryItem>();
    public String OrgTitle = "";

    public InnerWebView(BaseActivity activity, String url) {
        super(activity);
        context = activity;
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setGeolocationEnabled(true);
        // InnerWebViewClient lets the images load when the page has finished.
        getSettings().setBlockNetworkImage(true);
        setWebViewClient(new InnerWebViewClient(this));
        setWebChromeClient(new InnerChromeClient(this, new WebChromeClient()));
        setDownloadListener(new DownloadStartListener(this));
        // Request code 1 carries the file picked for an upload.
        activity.addActivityResultCallback(new ActivityResultCallback() {
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (requestCode == 1 && mUploadMessage != null) {
                    // A cancelled pick or one with no data answers null, so the page's pending
                    // upload still gets a reply.
                    Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                    mUploadMessage.onReceiveValue(result);
                    // Cleared so each upload is answered once and a later code 1 result is
                    // ignored.
                    mUploadMessage = null;
                }
            }
        });
        loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page's history first and falls through to the default handling only when
        // there is nothing to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
