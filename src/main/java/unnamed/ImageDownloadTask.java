/*
 * Downloads each URL of the list in the background into the app's external Pictures directory,
 * naming each file after the URL's last path segment. On the UI thread it then toasts either the
 * folder of the last file saved or a load-failure message. The first failure stops the loop and
 * reports failure, even when earlier files were already written.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.ralrotra.client3475370.R;

/** Saves the viewer's pictures into the app's pictures folder, then tells where (or that it failed). */
final class ImageDownloadTask extends AsyncTask<Object, Object, File> {
    private final Activity activity;
    private final ArrayList<String> urls;

    ImageDownloadTask(Activity activity, ArrayList<String> urls) {
        this.activity = activity;
        this.urls = urls;
    }

    protected final File doInBackground(Object... params) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = null;
        try {
            // An empty list leaves file null and is reported as a failure. URLs with the same last
            // segment overwrite one another.
            for (String url : urls) {
                file = new File(dir, Uri.parse(url).getLastPathSegment());
                FileOutputStream out = new FileOutputStream(file);
                out.write(HttpClient.getBytes(url));
                out.close();
            }
            return file;
        } catch (Exception e) {
            ApiClient.logError("AppDebug", "image download", e);
            return null;
        }
    }

    protected final void onPostExecute(File file) {
        Toast.makeText(activity, file == null ? activity.getString(R.string.load_failed)
                : activity.getString(R.string.image_saved, file.getParent()), Toast.LENGTH_LONG).show();
    }
}
