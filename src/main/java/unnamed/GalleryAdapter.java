/*
 * Serves an album's image paths to a Gallery as one screen-wide image view per position. The
 * activity's default image shows until the loader fills the view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client3475370.AlbumActivity;

/** The album's pictures, each as wide as the screen. */
public final class GalleryAdapter extends BaseAdapter {
    private final AlbumActivity activity;
    private final String[] paths;

    public GalleryAdapter(AlbumActivity activity, String[] paths) {
        this.activity = activity;
        this.paths = paths;
    }

    public final int getCount() {
        return paths.length;
    }

    public final Object getItem(int position) {
        return paths[position];
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // Each call builds a new ImageView and ignores convertView, so no view ever carries
        // another position's picture.
        ImageView image = new ImageView(activity);
        image.setLayoutParams(new Gallery.LayoutParams(activity.screenWidth, Gallery.LayoutParams.MATCH_PARENT));
        // The image is requested at the screen width, with 0 as the height, both in the URL and in
        // the loader call.
        activity.imageLoader.displayWithPlaceholder(activity, ApiClient.getImageUrl(activity, paths[position],
                activity.screenWidth, 0), image, activity.defaultImage, activity.screenWidth, 0, null, 0);
        return image;
    }
}
