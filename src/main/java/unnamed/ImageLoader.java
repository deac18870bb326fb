/*
 * Displays remote images in ImageViews and RoundImageViews, taking bitmaps from memory or from
 * cache files in the app's private storage before starting a background load. A display call with
 * a URL first drops any pending cleanup and reposts it 30 seconds out. It then looks the URL up
 * through getCachedBitmap: first lruCache, then soft references in the static memoryCache, then a
 * decoded cache file. On a miss, the view is given a loading drawable that holds the new task, so
 * later calls find the in-flight task through the view's current drawable and either leave it
 * running for the same URL or cancel it. Loads that cannot be started are queued in pendingTasks.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.RoundImageView;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionException;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public final class ImageLoader {
    /**
     * Second cache tier, shared by every loader instance: values are SoftReferences to Bitmaps
     * keyed by URL, so the collector can reclaim them, and getCachedBitmap removes entries whose
     * referent has been cleared.
     */
    static final ConcurrentHashMap memoryCache;

    static {
        memoryCache = new ConcurrentHashMap(20);
    }

    /**
     * Load records whose task threw RejectedExecutionException or OutOfMemoryError on start; this
     * class only adds to it.
     */
    ArrayList pendingTasks;
    /**
     * First cache tier, keyed by URL with Bitmap values; the lookup in getCachedBitmap locks on
     * the map itself.
     */
    final HashMap lruCache;
    /**
     * Created on the constructing thread, so the loader must be built on a thread with a Looper,
     * and cleanupTask runs on that thread.
     */
    private final Handler handler;
    private final Runnable cleanupTask;
    public Context context;

    public ImageLoader(Context context) {
        this.pendingTasks = new ArrayList();
        this.lruCache = new LruMap(this, 20, 0.75F, true);
        this.handler = new Handler();
        this.cleanupTask = new CacheCleanupTask(this);
        this.context = context;
    }

    /**
     * Turns the list placeholder drawable into a Bitmap on each call and hands it to
     * displayWithPlaceholder, so both entry points share the same cache and task logic.
     */
    public final void display(Context context, String url, ImageView view, int width, int height, String tag, int sign) {
        Bitmap loadingBitmap = AppUtils.toBitmap(AppUtils.fromDrawable(context.getResources().getDrawable(R.drawable.list_item_placeholder)));
        displayWithPlaceholder(context, url, view, loadingBitmap, width, height, tag, sign);
    }

    /**
     * Round-image counterpart of displayWithPlaceholder; it always consults the cache, with no
     * sign check, and starts loads with a null tag and sign 0.
     */
    public final void displayRound(Context context, String url, RoundImageView view, int width, int height, String tag, int sign) {
        Bitmap bitmap = AppUtils.toBitmap(AppUtils.fromDrawable(context.getResources().getDrawable(R.drawable.list_item_placeholder)));
        // When less than 200,000 bytes of the current heap are free, a collection is requested
        // before any decoding or loading.
        if (Runtime.getRuntime().freeMemory() < 200000L) {
            System.gc();
        }
        if (url == null || url.equals("")) {
            // With no URL the view shows the placeholder wrapped around a task that is never
            // executed.
            view.setImageDrawable(new RoundLoadingDrawable(bitmap, new RoundBitmapLoadTask(this, view)));
        } else {
            scheduleCleanup();
            Bitmap cachedBitmap = getCachedBitmap(url, width, height);
            if (cachedBitmap == null) {
                displayRoundInternal(context, url, view, bitmap, width, height, null, 0);
            } else {
                // A cache hit still cancels a task this view holds for another URL; setting the
                // bitmap then replaces the loading drawable, which detaches any task from the
                // view.
                RoundBitmapLoadTask task = getRoundBitmapTask(view);
                if (task != null) {
                    String taskUrl = task.url;
                    if (taskUrl == null || !taskUrl.equals(url)) {
                        task.cancel(true);
                    }
                }
                view.setImageBitmap(cachedBitmap);
            }
        }
    }

    public final void displayWithPlaceholder(Context context, String url, ImageView view, Bitmap placeholder, int width, int height, String tag, int sign) {
        if (Runtime.getRuntime().freeMemory() < 200000L) {
            System.gc();
        }
        if (url == null || url.equals("")) {
            view.setImageDrawable(new LoadingDrawable(placeholder, new BitmapLoadTask(this, view)));
        } else {
            scheduleCleanup();
            Bitmap bitmap = null;
            // Sign 4 skips the cache lookup, so such calls always go to a background load unless
            // the same URL is already loading into this view.
            if (sign != 4) {
                bitmap = getCachedBitmap(url, width, height);
            }
            if (bitmap == null) {
                if (url == null || url.equals("")) {
                    view.setImageDrawable(context.getResources().getDrawable(R.drawable.image_empty));
                } else if (shouldLoad(url, view)) {
                    view.setVisibility(View.VISIBLE);
                    BitmapLoadTask task = new BitmapLoadTask(this, view);
                    ImageLoadRecord record = null;
                    try {
                        // The loading drawable is installed before the task runs so getBitmapTask
                        // can find the task through the view while it is in flight.
                        view.setImageDrawable(new LoadingDrawable(placeholder, task));
                        record = new ImageLoadRecord(this, task, context, url, placeholder, width, height, tag, sign);
                        // From Honeycomb on, execute() runs tasks one after another, so the thread
                        // pool executor is named to let several images load at once; both branches
                        // pass the arguments in the same order: context, url, tag, width, height,
                        // sign.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            task.executeOnExecutor(
                                    AsyncTask.THREAD_POOL_EXECUTOR,
                                    context,
                                    url,
                                    tag,
                                    width,
                                    height,
                                    sign
                            );
                        } else {
                            task.execute(new Object[]{context, url, tag, width, height, sign});
                        }
                        return;
                    } catch (RejectedExecutionException e) {
                        pendingTasks.add(record);
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        pendingTasks.add(record);
                        e.printStackTrace();
                    }
                }
            } else {
                // Called only for its side effect of cancelling a task for another URL; the result
                // is ignored because the cached bitmap is shown either way.
                shouldLoad(url, view);
                view.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Round-view version of the miss path in displayWithPlaceholder; it has no cache check of its
     * own because displayRound calls it only after a miss.
     */
    private void displayRoundInternal(Context context, String url, RoundImageView view, Bitmap bitmap, int width, int height, String tag, int sign) {
        if (url == null || url.equals("")) {
            view.setImageDrawable(context.getResources().getDrawable(R.drawable.image_empty));
        } else if (shouldLoadRound(url, view)) {
            view.setVisibility(View.VISIBLE);
            RoundBitmapLoadTask task = new RoundBitmapLoadTask(this, view);
            ImageLoadRecord record = null;
            try {
                view.setImageDrawable(new RoundLoadingDrawable(bitmap, task));
                record = new ImageLoadRecord(this, task, context, url, bitmap, width, height, tag, sign);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{context, url, tag, width, height, sign});
                } else {
                    task.execute(new Object[]{context, url, tag, width, height, sign});
                }
            } catch (RejectedExecutionException e) {
                pendingTasks.add(record);
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                pendingTasks.add(record);
                e.printStackTrace();
            }
        }
    }

    /**
     * Empties both memory tiers; cache files on disk are left in place.
     */
    public final void clearCache() {
        lruCache.clear();
        memoryCache.clear();
    }

    /**
     * Removing before posting keeps at most one cleanup pending, so cleanupTask runs only once 30
     * seconds pass without another call that reaches this method.
     */
    private void scheduleCleanup() {
        handler.removeCallbacks(cleanupTask);
        handler.postDelayed(cleanupTask, 30000L);
    }

    /**
     * Returns true when a new load should start; a held task for a different URL, or one whose url
     * is null, is cancelled first.
     */
    private static boolean shouldLoad(String url, ImageView view) {
        BitmapLoadTask task = getBitmapTask(view);
        if (task != null) {
            String taskUrl = task.url;
            if (taskUrl == null || !taskUrl.equals(url)) {
                task.cancel(true);
            } else {
                return false;
            }
        }
        return true;
    }

    private static boolean shouldLoadRound(String url, RoundImageView view) {
        RoundBitmapLoadTask task = getRoundBitmapTask(view);
        if (task != null) {
            String taskUrl = task.url;
            if (taskUrl == null || !taskUrl.equals(url)) {
                task.cancel(true);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null when the view is null or currently shows anything other than a LoadingDrawable,
     * for example a loaded bitmap.
     */
    static BitmapLoadTask getBitmapTask(ImageView view) {
        if (view != null) {
            Drawable drawable = view.getDrawable();
            if (drawable instanceof LoadingDrawable) {
                return ((LoadingDrawable) drawable).getTask();
            }
        }
        return null;
    }

    static RoundBitmapLoadTask getRoundBitmapTask(RoundImageView view) {
        if (view != null) {
            Drawable drawable = view.getDrawable();
            if (drawable instanceof RoundLoadingDrawable) {
                return ((RoundLoadingDrawable) drawable).getTask();
            }
        }
        return null;
    }

    /**
     * Returns the bitmap for url from the first tier that has it, or null; width and height give
     * the wanted size, with 0 meaning derive it from the image. Hits from memoryCache are returned
     * without being copied into lruCache.
     */
    Bitmap getCachedBitmap(String url, int width, int height) {
        Bitmap bitmap;
        synchronized (lruCache) {
            bitmap = (Bitmap) lruCache.get(url);
            if (bitmap != null) {
                return bitmap;
            }
        }
        SoftReference softReference = (SoftReference) memoryCache.get(url);
        if (softReference != null) {
            bitmap = (Bitmap) softReference.get();
            if (bitmap != null) {
                return bitmap;
            }
            memoryCache.remove(url);
        }
        // The cache file name is a fixed prefix plus AppUtils.hashKey of the URL, in the app's
        // private files directory; a missing or empty file gives null.
        String fileName = "ZHUI_ICONCACHE_" + AppUtils.hashKey(url);
        bitmap = null;
        File fileStreamPath = context.getFileStreamPath(fileName);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (fileStreamPath.exists() && fileStreamPath.length() > 0) {
            try {
                // first pass only reads the image bounds
                bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(fileName).getAbsolutePath(), options);
                // When both sizes are 0, the file is decoded at full size with no sampling.
                if (width == 0 && height == 0) {
                    bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(fileName).getAbsolutePath());
                } else {
                    // A single zero dimension is derived from the other through the file's aspect
                    // ratio: an 800x600 image asked at width 200, height 0 gets height 600*200/800
                    // = 150. A zero whose partner is not positive falls back to the file's own
                    // size.
                    if (width == 0) {
                        if (height > 0) {
                            width = (options.outWidth * height) / options.outHeight;
                        } else {
                            width = options.outWidth;
                        }
                    }
                    if (height == 0) {
                        if (width > 0) {
                            height = (options.outHeight * width) / options.outWidth;
                        } else {
                            height = options.outHeight;
                        }
                    }
                    // The sample size is the smaller of the rounded height and width ratios:
                    // 800x600 asked at 200x200 gives round(600/200)=3 and round(800/200)=4, so 3,
                    // which BitmapFactory rounds down to the power of two 2. An image no larger
                    // than the request is decoded at full size.
                    int sampleSize;
                    if (options.outHeight > height || options.outWidth > width) {
                        sampleSize = Math.round(((float) options.outHeight) / ((float) height));
                        int widthRatio = Math.round(((float) options.outWidth) / ((float) width));
                        if (sampleSize >= widthRatio) {
                            sampleSize = widthRatio;
                        }
                    } else {
                        sampleSize = 1;
                    }
                    try {
                        options.inJustDecodeBounds = false;
                        options.inSampleSize = sampleSize;
                        bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(fileName).getAbsolutePath(), options);
                    } catch (OutOfMemoryError e) {
                        bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(fileName).getAbsolutePath(), options);
                    }
                }
            } catch (OutOfMemoryError e) {
                // out of memory: return whatever was decoded so far
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bitmap != null) {
            // Decoded bitmaps go only into lruCache, never into memoryCache.
            lruCache.put(url, bitmap);
        } else {
            bitmap = null;
        }
        return bitmap;
    }
}
