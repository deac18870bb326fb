/*
 * A Handler on the creating thread's looper; the constructor ignores the gallery and messages go
 * straight to the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3475370.view.CListGalleryView;

public final class GalleryHandler extends Handler {

    public GalleryHandler(CListGalleryView gallery) {
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
