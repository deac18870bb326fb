/*
 * Downloads one image off the UI thread and, once it arrives, sets it as the target view's
 * background. The URL first passes through ApiClient.getImageUrl with sizes 0 and 0, then
 * HttpClient.downloadBitmap fetches and decodes it. Any exception is logged and leaves the
 * background unchanged.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Loads a picture from the server and sets it as a view's background. */
public final class ImageLoadTask extends AsyncTask {
    private Activity activity;
    private View target;
    private String url;

    public ImageLoadTask(Activity activity, View target, String url) {
        this.activity = activity;
        this.target = target;
        this.url = url;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            return HttpClient.downloadBitmap(activity, ApiClient.getImageUrl(activity, url, 0, 0));
        } catch (Exception e) {
            ApiClient.logError("AppDebug", "background " + url, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object bitmap) {
        // Null covers both a thrown exception and bytes that BitmapFactory could not decode; in
        // both cases the old background stays.
        if (bitmap != null) {
            target.setBackground(new BitmapDrawable(activity.getResources(), (Bitmap) bitmap));
        }
    }
}
