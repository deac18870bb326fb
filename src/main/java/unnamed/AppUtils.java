/*
 * Static helpers used across the app: dp-to-pixel conversion, drawable lookup by name, price
 * formatting, drawing any Drawable into a Bitmap, building a cache key from a URL, and checking
 * connectivity and login. The methods share no state with each other; isLoggedIn only reads a
 * static flag kept by MyApplication.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.ralrotra.client3475370.MyApplication;

import java.security.MessageDigest;

/** Small helpers: sizes, prices, drawables, bitmaps, cache keys, network and login state. */
public final class AppUtils {

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. For
     * example, 10 dip at density 1.75 is 17.5, plus 0.5 gives 18.0, so the result is 18.
     */
    public static int dipToPx(Context ctx, float dip) {
        return (int) (dip * ctx.getResources().getDisplayMetrics().density + 0.5F);
    }

    /** A drawable's id by its name, 0 when there is none. */
    public static int getDrawableId(Context ctx, String name) {
        return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
    }

    /** A price with two decimals, e.g. "12.5" as "12.50". */
    public static String formatPrice(String price) {
        try {
            // Locale.US keeps the decimal separator a dot whatever the device locale is. A null or
            // non-numeric price makes parseDouble throw, and the input is then returned unchanged.
            return String.format(java.util.Locale.US, "%.2f", Double.parseDouble(price));
        } catch (Exception e) {
            return price;
        }
    }

    public static Drawable fromDrawable(Drawable d) {
        return d;
    }

    public static Bitmap toBitmap(Drawable d) {
        // A BitmapDrawable's own bitmap is returned directly, not copied. Any other drawable is
        // painted onto a new ARGB_8888 bitmap.
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below 1,
        // so each side is clamped to at least 1 pixel.
        int w = Math.max(1, d.getIntrinsicWidth());
        int h = Math.max(1, d.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints only inside its bounds, so the bounds must cover the new bitmap before
        // draw is called.
        d.setBounds(0, 0, w, h);
        d.draw(canvas);
        return bitmap;
    }

    /** The cache file key of a URL: its MD5 in hex. */
    public static String hashKey(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0 to 255, so %02x always writes two
                // hex digits; the 16-byte digest becomes a 32-character key.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // If MD5 or UTF-8 is unavailable, the key falls back to the decimal hashCode of the
            // URL.
            return String.valueOf(url.hashCode());
        }
    }

    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager and a missing active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the shop user has logged in. */
    public static boolean isLoggedIn(Context ctx) {
        // The context is not read here; the answer is the application-wide static flag.
        return MyApplication.loggedIn;
    }
}
