/*
 * Downloads /img/<name>.png from the server off the UI thread and, back on the UI thread, sets it
 * as the view's background. Any exception is logged and yields null. A null bitmap leaves the
 * view's existing background in place.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client3475370.BaseActivity;

/** Fetches a card footer's "tab_N" picture, which the app lacks, from the server's pictures. */
final class TabColorLoader extends AsyncTask<Object, Object, Bitmap> {
    private final BaseActivity activity;
    private final View view;
    private final String name;

    TabColorLoader(BaseActivity activity, View view, String name) {
        this.activity = activity;
        this.view = view;
        this.name = name;
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        try {
            return HttpClient.downloadBitmap(activity, ApiClient.getImageUrl(activity, "/img/" + name + ".png", 0));
        } catch (Exception e) {
            ApiClient.logError("AppDebug", "tab colour " + name, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            // Building the drawable with the activity's resources makes it scale the bitmap for
            // the screen's density.
            view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
        }
    }
}
