/*
 * Builds the album's layout by passing each part to AlbumActivity's setters and going on with what
 * they return; AlbumTouchListener later reads these parts back through the getters.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.AlbumActivity;

/** The album: a Gallery over the "piclist" pictures, and the caption "n / count" under it. */
public final class AlbumView extends LinearLayout {

    public AlbumView(AlbumActivity act, Context ctx) {
        super(ctx);
        setOrientation(VERTICAL);
        String[] paths = AlbumActivity.setImagePaths(act, act.getIntent().getStringArrayExtra("piclist"));
        Gallery gallery = AlbumActivity.setGallery(act, new Gallery(ctx));
        gallery.setAdapter(AlbumActivity.setAdapter(act, new GalleryAdapter(act, paths)));
        // A height of 0 with weight 1 gives the gallery all the height the caption leaves.
        addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        TextView caption = AlbumActivity.setCaptionView(act, new TextView(ctx));
        // The caption starts on the first picture; AlbumTouchListener rewrites it after each
        // accepted swipe.
        caption.setText("1 / " + paths.length);
        addView(caption, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
