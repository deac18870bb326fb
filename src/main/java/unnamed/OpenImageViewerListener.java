/*
 * Click handler that opens the image viewer for the dialog's source id, passed under the SourceID
 * extra. It then finishes the dialog activity, so pressing back skips the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.ImageViewDialogActivity;
import cn.ralrotra.client3475370.ImageViewerActivity;

public final class OpenImageViewerListener implements View.OnClickListener {
    private ImageViewDialogActivity activity;

    public OpenImageViewerListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
