/*
 * Supplies the cells of the picture picker from the GallerySelection that WeShopAlbumView holds.
 * Position 0 is a camera cell with a PhotoCaptureListener. Position i shows paths[i - 1] with its
 * check mark, and a tap on it goes to AlbumGalleryClickListener with index i - 1.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopAlbumView;

/** The album's pictures in the picker, after a first cell that opens the camera. */
public final class AlbumGalleryAdapter extends BaseAdapter {
    final WeShopAlbumView view;

    public AlbumGalleryAdapter(WeShopAlbumView view) {
        this.view = view;
    }

    public int getCount() {
        // One more than the number of paths, for the camera cell; with no paths only that cell is
        // shown.
        return WeShopAlbumView.getGallerySelection(view).paths.size() + 1;
    }

    public Object getItem(int i) {
        return i == 0 ? null : WeShopAlbumView.getGallerySelection(view).paths.get(i - 1);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View cell, ViewGroup parent) {
        // A new cell is inflated on every call; the view passed in for reuse is ignored.
        cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.weshop_album_gallery_item, null);
        TextView mark = (TextView) cell.findViewById(R.id.album_gallery_mark);
        if (i == 0) {
            mark.setText(R.string.album_camera);
            cell.setOnClickListener(new PhotoCaptureListener(new AlbumHolder(view)));
            return cell;
        }
        GallerySelection selection = WeShopAlbumView.getGallerySelection(view);
        WeShopAlbumView.getActivity(view).imageLoader.displayWithPlaceholder(WeShopAlbumView.getActivity(view),
                selection.paths.get(i - 1), (ImageView) cell.findViewById(R.id.album_gallery_image), WeShopAlbumView.getActivity(view).defaultImage, 0, 0, null, 5);
        // checked holds one flag per path at the same index.
        mark.setText(selection.checked.get(i - 1) ? "\u2713" : "");
        cell.setOnClickListener(new AlbumGalleryClickListener(this, i - 1));
        return cell;
    }
}
