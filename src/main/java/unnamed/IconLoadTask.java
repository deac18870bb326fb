/*
 * Loads an icon bitmap off the main thread and shows it in the given image view. The first
 * argument is a picture URL. A PNG in the app's private files, named from a hash of that URL, is
 * decoded if it exists; otherwise the picture is downloaded, scaled and written to that file. On
 * success the image is shown, made clickable when the ad type is 0, and the activity is marked
 * ready. The shared ready latch is counted down even when no bitmap arrived.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3475370.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
    final HtmlModeActivity activity;
    private Context context;
    private ImageView imageView;
    /**
     * Package-visible so IconClickListener can launch the first entry.
     */
    ArrayList items;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadIcon((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            if (this.activity.advInfo.type == 0) {
                this.imageView.setOnClickListener(new IconClickListener(this));
            }
            HtmlModeActivity.markReady(this.activity, true);
        }
        HtmlModeActivity.getReadyLatch().countDown();
    }

    public IconLoadTask(HtmlModeActivity activity, Context context, ImageView iconImageView, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.imageView = iconImageView;
        this.items = items;
    }

    private Bitmap loadIcon(String... args) {
        Bitmap bitmap = null;
        try {
            String webPicUrl = args[0];
            String iconName = "ZHUI_ICONCACHE_" + AppUtils.hashKey(webPicUrl) + ".png";
            if (this.activity.getFileStreamPath(iconName).exists()) {
                bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(iconName)
                        .getAbsolutePath());
            } else {
                Bitmap bmpOrigin = HttpClient.downloadBitmap(this.context, webPicUrl);
                int originHeight = bmpOrigin.getHeight();
                int originWidth = bmpOrigin.getWidth();
                // scale to 60% of the screen width, keeping the aspect ratio
                int newWidth = (this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60) / 100;
                // Example: a 1080-pixel-wide display gives width 648, so a 400×200 picture becomes
                // 648×324.
                int newHeight = (newWidth * originHeight) / originWidth;
                bitmap = Bitmap.createScaledBitmap(bmpOrigin, newWidth, newHeight, true);
                bmpOrigin.recycle();
                FileOutputStream fOut = this.activity.openFileOutput(iconName, HtmlModeActivity.MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                fOut.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
