package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** The placeholder that an ImageView shows while its task loads; it names that task. */
class LoadingDrawable extends BitmapDrawable {
    private final BitmapLoadTask task;

    /**
     * Keeps the task so code holding the view can find which load owns it.
     */
    LoadingDrawable(Bitmap placeholder, BitmapLoadTask task) {
        super(placeholder);
        this.task = task;
    }

    BitmapLoadTask getTask() {
        return task;
    }
}
