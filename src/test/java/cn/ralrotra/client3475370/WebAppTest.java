/*
 * Drives the web app mode and the in-app browser through Robolectric shadows. startWebApp turns on
 * webMode in the server's root data and waits for main to start HtmlModeActivity. It then builds
 * that activity from the captured intent and keeps main's controller in launcher, so later steps
 * can send main intents and lifecycle calls. The tests cover the loaded URL, the JavaScript bridge
 * and link handling, the splash, the toolbar, result codes, the exit dialogs and the browser
 * behind the root's web page action. That browser's links, downloads and file choosing are checked
 * too.
 */
package cn.ralrotra.client3475370;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import cn.ralrotra.client3475370.view.InnerWebView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.InnerChromeClient;
import unnamed.WebModeInfo;

/** Issue 9: the web app mode (HtmlModeActivity) and the in-app browser (InnerWebView). */
@RunWith(RobolectricTestRunner.class)
public class WebAppTest {
    private StubServer server;
    /**
     * Set only by startWebApp; tests that use openInnerBrowser leave it null.
     */
    private org.robolectric.android.controller.ActivityController<main> launcher;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** main in web mode opens HtmlModeActivity, whose page and splash come from the server. */
    private HtmlModeActivity startWebApp() throws Exception {
        server.data.getJSONObject("root").put("webMode", true);
        launcher = Robolectric.buildActivity(main.class).setup();
        final main page = launcher.get();
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        TestServer.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(HtmlModeActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent gives HtmlModeActivity the extras that main put into
        // it.
        final HtmlModeActivity web = Robolectric.buildActivity(HtmlModeActivity.class, next).setup().get();
        // webView is polled because it may be assigned only after setup() returns.
        TestServer.await(() -> web.webView != null);
        return web;
    }

    private static AlertDialog latestDialog() throws Exception {
        // ProgressDialog extends AlertDialog, so a loading spinner is excluded here and not taken
        // for the dialog under test.
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void webModeShowsTheServersPageAfterTheAdvertSplash() throws Exception {
        HtmlModeActivity web = startWebApp();
        WebModeInfo info = web.webModeInfo;
        assertEquals("http://127.0.0.1:18347/page/webapp.html", info.url);
        ShadowWebView shadow = shadowOf(web.webView);
        assertEquals(info.url, shadow.getLastLoadedUrl());
        // Checks that the page's scripts reach the bridge under the name "zhuievent".
        assertTrue(shadow.getJavascriptInterface("zhuievent") instanceof JavascriptInterface);
        // True means the client consumed the link, so the WebView does not navigate to it.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web.webView, "actiongroup:first")); // no number opens nothing

        final ImageView icon = (ImageView) web.findViewById(R.id.adv_icon);
        // The splash icon is loaded asynchronously, so its drawable is polled.
        TestServer.await(() -> icon.getDrawable() != null);
        String iconUrl = "http://127.0.0.1:18347/img/advert.png";
        // The downloaded icon is cached in the app's files under a name built from
        // AppUtils.hashKey of its URL.
        assertTrue(web.getFileStreamPath("ZHUI_ICONCACHE_" + AppUtils.hashKey(iconUrl) + ".png").exists());
        // Advancing the looper clock by 4 s runs the delayed callbacks that hide the splash, so
        // the splash must last at most that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, web.findViewById(R.id.html_mode_root_layout).getVisibility());
    }

    @Test
    public void toolbarGoesBackForwardAndReloads() throws Exception {
        HtmlModeActivity web = startWebApp();
        ShadowWebView shadow = shadowOf(web.webView);
        // a drag of the button shows no toolbar; a tap does
        web.findViewById(R.id.more_button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        web.findViewById(R.id.more_button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 60, 0));
        web.findViewById(R.id.more_button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 60, 0));
        assertEquals(View.GONE, web.findViewById(R.id.toolbar_layout).getVisibility());
        // DOWN and UP at the same point count as a tap.
        web.findViewById(R.id.more_button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        web.findViewById(R.id.more_button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, web.findViewById(R.id.toolbar_layout).getVisibility());

        // With two history entries back goes back; at the root, as in the exit test below, back
        // asks to exit instead.
        shadow.pushEntryToHistory(web.webModeInfo.url);
        shadow.pushEntryToHistory("http://127.0.0.1:18347/page/terms.html");
        web.findViewById(R.id.back_button).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        web.findViewById(R.id.forward_button).performClick();
        assertEquals(1, shadow.getGoForwardInvocations());
        web.findViewById(R.id.refresh_button).performClick();
        assertEquals(1, shadow.getReloadInvocations());
    }

    @Test
    public void theBridgeOpensAnActionWhoseResultsTheActivityHandles() throws Exception {
        HtmlModeActivity web = startWebApp();
        JavascriptInterface bridge = (JavascriptInterface) shadowOf(web.webView).getJavascriptInterface("zhuievent");
        bridge.open("{\"type\": 10, \"title\": \"About\", \"sourceId\": \"http://127.0.0.1:18347/page/about.html\"}");
        // Idling runs any work open posted to the main thread before the started intent is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult opened = shadowOf(web).getNextStartedActivityForResult();
        // The action is started for a result so the activity can react to the code it returns.
        assertEquals(60234, opened.requestCode);
        assertEquals(10, ((ActionItem) opened.intent.getSerializableExtra("ActionItem")).type);

        // Each result code is delivered to the web activity in turn: 2 reloads the page, 8 starts
        // main with RELOAD, 7 is passed on to main, and 1 finishes the activity.
        shadowOf(web).receiveResult(opened.intent, 2, null);
        assertEquals(1, shadowOf(web.webView).getReloadInvocations());
        shadowOf(web).receiveResult(opened.intent, 8, null);
        Intent home = shadowOf(web).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("RELOAD", false));
        // result 7 lands on main beneath, which opens the web app again; main closes when it does
        shadowOf(web).receiveResult(opened.intent, 7, null);
        // The intent from result 7 goes to the kept main controller, which then starts
        // HtmlModeActivity again.
        launcher.newIntent(shadowOf(web).getNextStartedActivity());
        TestServer.await(() -> HtmlModeActivity.class.getName().equals(shadowOf(launcher.get()).peekNextStartedActivity().getComponent().getClassName()));
        shadowOf(web).receiveResult(opened.intent, 1, null);
        assertTrue(web.isFinishing());
        // Cycling main through pause and resume lets it notice that the web app finished.
        launcher.pause().resume();
        assertTrue(launcher.get().isFinishing());
    }

    @Test
    public void atTheRootBackAndCloseAskToExit() throws Exception {
        HtmlModeActivity web = startWebApp();
        // No history was pushed, so back is at the root and shows the exit prompt.
        web.findViewById(R.id.back_button).performClick();
        AlertDialog dialog = latestDialog();
        assertEquals(web.getString(R.string.exit_prompt), shadowOf(dialog).getMessage().toString());
        // The negative button only dismisses the dialog; the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        View close = web.findViewById(R.id.close_button);
        // The close button, like the more button, is driven by raw touch events, not by
        // performClick.
        close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // one dialog for the tap: the button's click after it asks nothing more
        assertEquals(2, ShadowAlertDialog.getShownDialogs().size());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** The root's web page action opens the in-app browser. */
    private InnerWebView openInnerBrowser() throws Exception {
        // AccountsTest.fromMain supplies the intent that main starts for the named root action.
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, AccountsTest.fromMain("Web page")).setup().get();
        // The browser is the first child of BaseActivity's contentLayout.
        return (InnerWebView) screen.contentLayout.getChildAt(0);
    }

    @Test
    public void innerBrowserFollowsLinksToActionsAndOffersDownloads() throws Exception {
        InnerWebView browser = openInnerBrowser();
        ShadowWebView shadow = shadowOf(browser);
        assertEquals("http://127.0.0.1:18347/page/about.html", shadow.getLastLoadedUrl());
        // False lets the WebView load ordinary http links itself.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(browser, "http://127.0.0.1:18347/page/terms.html"));

        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(browser, "actiongroup:first")); // no number opens nothing
        // A numbered action group is consumed and lists its actions in a dialog.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(browser, "actiongroup:9"));
        AlertDialog group = latestDialog();
        shadowOf(group).clickOnItem(0);
        // browser.context is the hosting activity, so the started intent is recorded on its
        // shadow.
        Intent opened = shadowOf(browser.context).getNextStartedActivity();
        assertEquals("http://127.0.0.1:18347/page/terms.html", ((ActionItem) opened.getSerializableExtra("ActionItem")).sourceId);

        // The arguments are url, user agent, content disposition, MIME type and content length.
        shadow.getDownloadListener().onDownloadStart("http://127.0.0.1:18347/page/guide.txt", "", "", "text/plain", 10);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(browser.context.getString(R.string.cfmdown), shadowOf(ask).getMessage().toString());
        // Confirming hands the URL to an ACTION_VIEW intent rather than downloading in-app.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(browser.context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:18347/page/guide.txt", download.getDataString());
    }

    @Test
    public void innerBrowserHandsTheChosenFileToThePage() throws Exception {
        InnerWebView browser = openInnerBrowser();
        final Uri[] chosen = new Uri[1];
        ((InnerChromeClient) shadowOf(browser).getWebChromeClient()).openFileChooser(new ValueCallback() {
            public void onReceiveValue(Object value) {
                chosen[0] = (Uri) value;
            }
        }, "", "");
        ShadowActivity.IntentForResult chooser = shadowOf(browser.context).getNextStartedActivityForResult();
        // Request code 1 is what ties the returned result to the pending chooser callback.
        assertEquals(1, chooser.requestCode);
        // receiveResult calls the hosting activity's onActivityResult, which must pass the data
        // Uri to the stored callback.
        shadowOf(browser.context).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://files/photo.png")));
        // The callback has already run by the time receiveResult returns, with no looper idle
        // needed.
        assertNotNull(chosen[0]);
        assertEquals("content://files/photo.png", chosen[0].toString());
    }
}
