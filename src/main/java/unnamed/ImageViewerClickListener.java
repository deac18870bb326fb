/*
 * Toggles the image viewer's bars through the activity's controller each time the bound view is
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.ImageViewerActivity;

public final class ImageViewerClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ImageViewerClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.controller.toggleBars();
    }
}
