/*
 * Adds only a getTask that returns the stored task as a RoundBitmapLoadTask, the type the
 * constructor takes.
 */
package unnamed;

import android.graphics.Bitmap;

/** LoadingDrawable of a round picture. */
final class RoundLoadingDrawable extends LoadingDrawable {
    RoundLoadingDrawable(Bitmap placeholder, RoundBitmapLoadTask task) {
        super(placeholder, task);
    }

    @Override
    RoundBitmapLoadTask getTask() {
        return (RoundBitmapLoadTask) super.getTask();
    }
}
