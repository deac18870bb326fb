/*
 * Adds no behavior; its constructor only requires the target view to be a RoundImageView.
 */
package unnamed;

import cn.ralrotra.client3475370.component.RoundImageView;

/** BitmapLoadTask for a round picture. */
final class RoundBitmapLoadTask extends BitmapLoadTask {
    RoundBitmapLoadTask(ImageLoader loader, RoundImageView view) {
        super(loader, view);
    }
}
