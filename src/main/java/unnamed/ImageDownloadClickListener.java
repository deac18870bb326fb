/*
 * Click handler for the image viewer's option row. On each click it starts a new ImageDownloadTask
 * over the activity's current image list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.ImageViewerActivity;

final class ImageDownloadClickListener implements View.OnClickListener {
    private ImageViewerMenuAdapter adapter;

    ImageDownloadClickListener(ImageViewerMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        new ImageDownloadTask(this.adapter.activity, ImageViewerActivity
                .getImageList(this.adapter.activity)).execute();
    }
}
