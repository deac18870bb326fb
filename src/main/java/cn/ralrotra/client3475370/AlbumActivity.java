/*
 * Hosts an AlbumView in the inherited content layout and routes dispatched touch events to an
 * AlbumTouchListener. The gallery, adapter, image paths, caption view and touch-start coordinates
 * are private. Other classes read and write them only through the static get and set pairs, and
 * each setter returns the value it stored.
 */
package cn.ralrotra.client3475370;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumTouchListener;
import unnamed.AlbumView;
import unnamed.GalleryAdapter;

public class AlbumActivity extends BaseActivity
{
	private Gallery gallery;
	private GalleryAdapter adapter;
	private String[] imagePaths;
	private TextView captionView;
	/**
	 * Touch-start coordinates are not read anywhere in this class; they are kept for code that
	 * receives the activity and uses the static accessors.
	 */
	private	float touchStartX,touchStartY;
	
	public static float getTouchStartX(AlbumActivity activity)
	{
		return activity.touchStartX;
	}
	
	public static float setTouchStartX(AlbumActivity activity, float touchStartX)
	{
		activity.touchStartX = touchStartX;
		return touchStartX;
	}
	
	public static GalleryAdapter setAdapter(AlbumActivity activity, GalleryAdapter adapter)
	{
		activity.adapter = adapter;
		return adapter;
	}
	
	public static Gallery setGallery(AlbumActivity activity, Gallery gallery)
	{
		activity.gallery = gallery;
		return gallery;
	}
	
	public static TextView setCaptionView(AlbumActivity activity, TextView captionView)
	{
		activity.captionView = captionView;
		return captionView;
	}
	
	public static String[] setImagePaths(AlbumActivity activity, String[] imagePaths)
	{
		activity.imagePaths = imagePaths;
		return imagePaths;
	}
	
	public static float getTouchStartY(AlbumActivity activity)
	{
		return activity.touchStartY;
	}
	
	public static float setTouchStartY(AlbumActivity activity, float touchStartY)
	{
		activity.touchStartY = touchStartY;
		return touchStartY;
	}
	
	public static String[] getImagePaths(AlbumActivity activity)
	{
		return activity.imagePaths;
	}
	
	public static TextView getCaptionView(AlbumActivity activity)
	{
		return activity.captionView;
	}
	
	public static Gallery getGallery(AlbumActivity activity)
	{
		return activity.gallery;
	}
	
	public static GalleryAdapter getAdapter(AlbumActivity activity)
	{
		return activity.adapter;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			
			// The inherited layout is emptied first so the album view fills it alone, at
			// MATCH_PARENT in both directions.
			this.contentLayout.removeAllViews();
			this.contentLayout.addView(new AlbumView(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			this.contentLayout.setOndispatchTouchEvent(new AlbumTouchListener(this));
		}
		catch (Exception ex)
		{
			// Any exception during setup, including one from super.onCreate, closes the activity
			// instead of leaving it half built.
			finish();
		}
	}
}
