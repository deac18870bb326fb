/*
 * Shows web content described by the WebModeInfo extra. onCreate applies the full-screen and
 * orientation choices, inflates the html_mode layout and starts a PageLoadRunnable on a new
 * thread. Other classes reach the activity through its public fields and the static accessors, and
 * post back to the UI thread through handler. The back key steps through the WebView history
 * before falling back to the application manager. onActivityResult returns file-chooser picks to
 * the page and acts on the result codes sent back for request code 60234.
 */
package cn.ralrotra.client3475370;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.ApiClient;
import unnamed.AdvInfo;
import unnamed.FadeOutRunnable;
import unnamed.PageLoadRunnable;
import unnamed.PrefsEditor;
import unnamed.WebModeInfo;

public class HtmlModeActivity extends Activity
{
	public WebView webView;
	public WebModeInfo webModeInfo;
	public AdvInfo advInfo;
	/**
	 * Empty until assigned outside this class; when not in full screen it is shown after the app
	 * title.
	 */
	public String pageTitle = "";
	public String baseUrl;
	public String url;
	/**
	 * Created with the activity on the UI thread, so runnables posted to it from the loading
	 * thread run on the UI thread.
	 */
	public Handler handler = new Handler();
	/**
	 * A raw stack for code outside this class; nothing here pushes to it or pops from it.
	 */
	public Stack history = new Stack();
	
	private int screenHeight;
	private int touchY;
	private LinearLayout toolbarLayout;
	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView refreshButton;
	private ImageView closeButton;
	private ImageView shareButton;
	private ImageView moreButton;
	private LinearLayout rootLayout;
	private PrefsEditor prefsEditor;
	/**
	 * Held from the moment a chooser opens until the result for request code 1 arrives, where it
	 * is called once and then cleared.
	 */
	private ValueCallback fileChooserCallback;
	private boolean touching = false;
	private boolean dragged = false;
	private boolean ready = false;
	private Runnable fadeOutTask = new FadeOutRunnable(this);
	
	/**
	 * Static and single-count, so all instances share it. Once counted down it stays open, and
	 * await returns at once for every later instance.
	 */
	private static CountDownLatch readyLatch = new CountDownLatch(1);
	
	/**
	 * Static get and set pairs like this one give outside classes access to the private fields;
	 * each setter returns the value it stored.
	 */
	public static int setTouchY(HtmlModeActivity activity, int touchY)
	{
		activity.touchY = touchY;
		return touchY;
	}
	
	public static ValueCallback setFileChooserCallback(HtmlModeActivity activity, ValueCallback fileChooserCallback)
	{
		activity.fileChooserCallback = fileChooserCallback;
		return fileChooserCallback;
	}
	
	public static ImageView setBackButton(HtmlModeActivity activity, ImageView backButton)
	{
		activity.backButton = backButton;
		return backButton;
	}
	
	public static LinearLayout setToolbarLayout(HtmlModeActivity activity, LinearLayout toolbarLayout)
	{
		activity.toolbarLayout = toolbarLayout;
		return toolbarLayout;
	}
	
	public static PrefsEditor setPrefsEditor(HtmlModeActivity activity, PrefsEditor prefsEditor)
	{
		activity.prefsEditor = prefsEditor;
		return prefsEditor;
	}
	
	public static Runnable getFadeOutTask(HtmlModeActivity activity)
	{
		return activity.fadeOutTask;
	}
	
	public static CountDownLatch getReadyLatch()
	{
		return readyLatch;
	}
	
	public static boolean setTouching(HtmlModeActivity activity, boolean touching)
	{
		activity.touching = touching;
		return touching;
	}
	
	public static ImageView setForwardButton(HtmlModeActivity activity, ImageView forwardButton)
	{
		activity.forwardButton = forwardButton;
		return forwardButton;
	}
	
	public static LinearLayout getRootLayout(HtmlModeActivity activity)
	{
		return activity.rootLayout;
	}
	
	public static boolean setDragged(HtmlModeActivity activity, boolean dragged)
	{
		activity.dragged = dragged;
		return dragged;
	}
	
	public static ImageView setMoreButton(HtmlModeActivity activity, ImageView moreButton)
	{
		activity.moreButton = moreButton;
		return moreButton;
	}
	
	public static PrefsEditor getPrefsEditor(HtmlModeActivity activity)
	{
		return activity.prefsEditor;
	}
	
	// 总是置为 true，参数不使用
	public static boolean markReady(HtmlModeActivity activity, boolean ready)
	{
		activity.ready = true;
		return true;
	}
	
	public static ImageView setRefreshButton(HtmlModeActivity activity, ImageView refreshButton)
	{
		activity.refreshButton = refreshButton;
		return refreshButton;
	}
	
	public static boolean isReady(HtmlModeActivity activity)
	{
		return activity.ready;
	}
	
	public static ImageView getShareButton(HtmlModeActivity activity)
	{
		return activity.shareButton;
	}
	
	public static ImageView setCloseButton(HtmlModeActivity activity, ImageView closeButton)
	{
		activity.closeButton = closeButton;
		return closeButton;
	}
	
	public static ImageView getBackButton(HtmlModeActivity activity)
	{
		return activity.backButton;
	}
	
	public static ImageView setShareButton(HtmlModeActivity activity, ImageView shareButton)
	{
		activity.shareButton = shareButton;
		return shareButton;
	}
	
	public static ImageView getForwardButton(HtmlModeActivity activity)
	{
		return activity.forwardButton;
	}
	
	public static ImageView getRefreshButton(HtmlModeActivity activity)
	{
		return activity.refreshButton;
	}
	
	public static ImageView getCloseButton(HtmlModeActivity activity)
	{
		return activity.closeButton;
	}
	
	public static int getTouchY(HtmlModeActivity activity)
	{
		return activity.touchY;
	}
	
	public static ImageView getMoreButton(HtmlModeActivity activity)
	{
		return activity.moreButton;
	}
	
	public static boolean isTouching(HtmlModeActivity activity)
	{
		return activity.touching;
	}
	
	public static int getScreenHeight(HtmlModeActivity activity)
	{
		return activity.screenHeight;
	}
	
	public static boolean isDragged(HtmlModeActivity activity)
	{
		return activity.dragged;
	}
	
	public static LinearLayout getToolbarLayout(HtmlModeActivity activity)
	{
		return activity.toolbarLayout;
	}
	
	public static ValueCallback getFileChooserCallback(HtmlModeActivity activity)
	{
		return activity.fileChooserCallback;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.appManager.addActivity(this);
		// Analytics is initialised only for type "2", before onResume starts a session.
		if (getString(R.string.config_analytics_type).equals("2"))
		{
		    ApiClient.initAnalytics(this);
		}

		Intent intent = getIntent();
		// Both extras are read as Serializable; a missing WebModeInfo makes the next access to it
		// throw.
		webModeInfo = (WebModeInfo) intent.getSerializableExtra("WebModeInfo");
		advInfo = (AdvInfo) intent.getSerializableExtra("advInfo");
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// The usable height is the display height minus 70 pixels, so a 1280-pixel display gives
		// 1210.
		screenHeight = displayMetrics.heightPixels - 70;
		
		// Window features must be requested before setContentView below, so this step comes first.
		if (webModeInfo.fullScreen)
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
			        WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,  
			        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS); 
		}
		else
		{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,  
			        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			setTitle(R.string.title_html_mode);
		}
		// If both flags are set, landscape wins; if neither is set, the orientation is left
		// unchanged.
		if (webModeInfo.landscape)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else if (webModeInfo.portrait)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			
		setContentView(R.layout.html_mode);

		// This is set before the loading thread starts, so getRootLayout already returns it when
		// that thread runs.
		rootLayout = (LinearLayout) findViewById(R.id.html_mode_root_layout);
		
		new Thread(new PageLoadRunnable(this)).start();
	}
	
	protected void onPause()
	{
		super.onPause();
		if (getString(R.string.config_analytics_type).equals("1"))
		{
		    NdAnalytics.onStopSession(this);
		}
		else if (getString(R.string.config_analytics_type).equals("2"))
		{
		    ApiClient.stopSession(this);
		}
	}
	
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
		}
		else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{
		}
	}

	protected void onResume()
	{
		super.onResume();
		try
		{
		    if (getString(R.string.config_analytics_type).equals("1"))
		    {
		        NdAnalytics.onStartSession(this);
		    }
		    else if (getString(R.string.config_analytics_type).equals("2"))
		    {
		        ApiClient.startSession(this);
		    }
		    
			// Outside full screen, the title goes to the parent activity as HTML: the app title,
			// then "-", then pageTitle, for example "News-Home". Without a parent, getParent()
			// returns null, and that exception is swallowed by the catch below, as is any other.
			if (!webModeInfo.fullScreen)
				getParent().setTitle(Html.fromHtml(
						getString(R.string.app_title) + "-" + pageTitle));
			else
			{
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
		                WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}
		catch (Exception ex)
		{
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;

		// Back steps through the WebView history first. At the start of the history, the
		// application manager handles back and the key is reported as unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (webView.canGoBack())
			{
				webView.goBack();
				result = true;
			}
			else
				MyApplication.appManager.handleBack();
		}
		else
			result = super.onKeyDown(keyCode, event);

		return result;
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) 
	{
        super.onActivityResult(requestCode, resultCode, intent);
        
        switch (requestCode) 
        {
            case 1:
                //文件选择结果
                if (null == fileChooserCallback) 
                    return;
                // A cancelled pick or a missing data intent delivers null. Clearing the callback
                // afterwards means the page receives one value per request.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                fileChooserCallback.onReceiveValue(result);
                fileChooserCallback = null;
                break;
                
            case 60234:
                // Result codes from the child: 1 closes this page, 2 reloads it, 6 passes 2 up to
                // this activity's caller and then closes, 7 and 8 return to main, and other codes
                // are ignored.
                switch (resultCode)
                {
                    case 1:
                        //关闭当前页面
                        finish();
                        break;
                        
                    case 2:
                        //刷新网页
                        webView.reload();
                        break;
                        
                    case 7:
                        //回到主界面
                        Intent intentMain = new Intent(this, main.class);
                        // CLEAR_TOP with SINGLE_TOP delivers the intent to a running main instance
                        // without recreating it.
                        intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intentMain.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intentMain);
                        break;
                        
                    case 6:
                        //返回结果并关闭当前页面
                        setResult(2);
                        finish();
                        break;
                        
                    case 8:
                        //回到主界面并重新加载
                        Intent reloadIntent = new Intent(this, main.class);
                        // Without SINGLE_TOP, CLEAR_TOP makes a running main instance finish and
                        // start again, so the RELOAD extra reaches its onCreate.
                        reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        reloadIntent.putExtra("RELOAD", true);
                        startActivity(reloadIntent);
                        break;
                }
                break;
        }
	}
}
