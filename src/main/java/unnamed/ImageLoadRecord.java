/*
 * Bundles the loader, task, context, URL, placeholder, target size, tag and sign of one bitmap
 * load, all final and set once in the constructor, so the load can be started again later with
 * exactly the same arguments.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** A load that the pool refused, kept with everything needed to start it again. */
final class ImageLoadRecord {
    final ImageLoader loader;
    final BitmapLoadTask task;
    final Context context;
    final String url;
    final Bitmap placeholder;
    final int width;
    final int height;
    final String tag;
    final int sign;

    ImageLoadRecord(ImageLoader loader, BitmapLoadTask task, Context context, String url, Bitmap placeholder,
                    int width, int height, String tag, int sign) {
        this.loader = loader;
        this.task = task;
        this.context = context;
        this.url = url;
        this.placeholder = placeholder;
        this.width = width;
        this.height = height;
        this.tag = tag;
        this.sign = sign;
    }
}
