/*
 * Click handler that closes the image viewer screen by finishing its activity, whatever view it is
 * bound to.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.ImageViewerActivity;

public final class CloseClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public CloseClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
