package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.FileOutputStream;

/**
 * Loads one picture for an ImageView: params (context, url, tag, width, height, sign). The file
 * goes to the icon cache and is decoded at the asked size; sign 5 reads a local path instead. The
 * view gets the bitmap only if it still waits for this task.
 */
class BitmapLoadTask extends AsyncTask<Object, Void, Bitmap> {
    final ImageLoader loader;
    final ImageView view;
    public String url;

    BitmapLoadTask(ImageLoader loader, ImageView view) {
        this.loader = loader;
        this.view = view;
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        // params[2], the tag, is not read here.
        Context ctx = (Context) params[0];
        url = (String) params[1];
        int width = (Integer) params[3];
        int height = (Integer) params[4];
        int sign = (Integer) params[5];
        try {
            // With sign 5, url is a local file path, decoded at full size and never cached.
            if (sign == 5) {
                return BitmapFactory.decodeFile(url);
            }
            byte[] data = HttpClient.getBytes(ApiClient.getImageUrl(ctx, url, width, height));
            // The file is named from the plain url, not the sized image URL, so each url has one
            // cache file whatever the size.
            FileOutputStream out = ctx.openFileOutput("ZHUI_ICONCACHE_" + AppUtils.hashKey(url), Context.MODE_PRIVATE);
            out.write(data);
            out.close();
            // This drops any older bitmap for url so that getCachedBitmap decodes the file just
            // written; the lock guards the shared cache.
            synchronized (loader.lruCache) {
                loader.lruCache.remove(url);
            }
            return loader.getCachedBitmap(url, width, height);
        } catch (Exception e) {
            ApiClient.log("ImageLoader", url + ": " + e);
            // Any failure yields null, and the view keeps what it already shows.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A recycled view may now wait for another task; this identity check stops an older
        // picture from replacing a newer one.
        if (bitmap != null && !isCancelled() && ImageLoader.getBitmapTask(view) == this) {
            view.setImageBitmap(bitmap);
        }
    }
}
