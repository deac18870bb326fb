/*
 * Toggles one picture of the picker between picked and not. It keeps the selection's flags and the
 * view's AlbumItem list in step, then refreshes the shown count.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import cn.ralrotra.client3475370.view.WeShopAlbumView;

/** Checks an album picture into the picked ones (at most 9: the hint plays), or drops it. */
final class AlbumGalleryClickListener implements View.OnClickListener {
    private final AlbumGalleryAdapter adapter;
    private final int index;

    AlbumGalleryClickListener(AlbumGalleryAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    public void onClick(View v) {
        GallerySelection selection = WeShopAlbumView.getGallerySelection(adapter.view);
        ArrayList items = WeShopAlbumView.getImageItems(adapter.view);
        String path = selection.paths.get(index);
        if (selection.checked.get(index)) {
            selection.checked.set(index, false);
            // Every entry with this path is removed; the scan runs backwards so removals don't
            // shift the indexes still to visit.
            for (int i = items.size() - 1; i >= 0; i--) {
                if (((AlbumItem) items.get(i)).path.equals(path)) {
                    items.remove(i);
                }
            }
        } else if (items.size() >= 10) {
            // The list holds the picked pictures plus a last end entry, so a size of 10 means 9
            // are picked; the hint plays and nothing changes.
            WeShopAlbumView.getLimitHintView(adapter.view).startAnimation(WeShopAlbumView.getLimitAnimation(adapter.view));
            return;
        } else {
            selection.checked.set(index, true);
            // Inserted before the last item so the end entry stays at the end.
            items.add(items.size() - 1, new AlbumItem(1, path));
        }
        WeShopAlbumView.showCount(adapter.view);
    }
}
