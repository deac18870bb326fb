/*
 * Shows one image, identified by the SourceID extra, in the image_view layout. ImageLoader fetches
 * it from the URL that ApiClient builds for that id and a size limit, showing a placeholder bitmap
 * until it arrives. Any touch the views do not consume closes the activity, and the close button
 * gets an OpenImageViewerListener. Analytics sessions follow the same config_analytics_type rule
 * used in the other activities.
 */
package cn.ralrotra.client3475370;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.ImageLoader;
import unnamed.OpenImageViewerListener;

public class ImageViewDialogActivity extends Activity
{
	private ImageLoader imageLoader;
	private Bitmap placeholderBitmap;
	private ImageView imageView;
	private ImageButton closeButton;
	private String sourceId;
	private int maxWidth;
	private int maxHeight;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.appManager.addActivity(this);
		if (getString(R.string.config_analytics_type).equals("2"))
		{
		    ApiClient.initAnalytics(this);
		}

		setContentView(R.layout.image_view);
		
		imageLoader = new ImageLoader(this);
		// The placeholder drawable is converted to a Bitmap because displayWithPlaceholder takes
		// the placeholder as a bitmap.
		placeholderBitmap = AppUtils.toBitmap(
				AppUtils.fromDrawable(getResources().getDrawable(R.drawable.list_item_placeholder)));
		
		sourceId = getIntent().getStringExtra("SourceID");
		imageView = (ImageView) findViewById(R.id.image_view_root_image);
		closeButton = (ImageButton) findViewById(R.id.image_view_root_close_button);
		// Each limit is four fifths of the display, multiplied before the integer division, so a
		// 1080 by 1920 display gives 864 by 1536.
		maxWidth = getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
		maxHeight = getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;

		imageLoader.displayWithPlaceholder(this, ApiClient.getImageUrl(this,sourceId,
				maxWidth, maxHeight), imageView, placeholderBitmap, maxWidth, maxHeight, null, 0);

		closeButton.setOnClickListener(new OpenImageViewerListener(this));
	}

	protected void onResume()
	{
		super.onResume();
		if (getString(R.string.config_analytics_type).equals("1"))
		{
		    NdAnalytics.onStartSession(this);
		}
		else if (getString(R.string.config_analytics_type).equals("2"))
		{
		    ApiClient.startSession(this);
		}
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
	
	public boolean onTouchEvent(MotionEvent event)
	{
		// finish is called before the default handling, so the first unconsumed touch closes the
		// image.
		finish();
		return super.onTouchEvent(event);
	}

	/**
	 * Static accessor for the private sourceId, for code that holds the activity.
	 */
	public static String getSourceId(ImageViewDialogActivity imageViewDialogActivity)
	{
		return imageViewDialogActivity.sourceId;
	}
}
