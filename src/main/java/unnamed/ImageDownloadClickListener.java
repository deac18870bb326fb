package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.ImageViewerActivity;

/**
 * Starts a new download task for the viewer's image list on every click. No guard stops repeated
 * clicks.
 */
final class ImageDownloadClickListener implements View.OnClickListener {
    private ImageListAdapter adapter;

    ImageDownloadClickListener(ImageListAdapter ImageListAdapter) {
        this.adapter = ImageListAdapter;
    }

    @Override
    public final void onClick(View view) {
        new ImageDownloadTask(this.adapter.activity, ImageViewerActivity
                .getImageList(this.adapter.activity)).execute();
    }
}
