/*
 * Tints the picture while pressed, if it was built with pressedEffect, by laying a translucent
 * black colour filter over it and clearing the filter on release.
 */
package cn.ralrotra.client3475370.component;

import android.content.Context;
import android.widget.ImageView;

/** The picture of a grid cell; with pressedEffect it darkens while pressed. */
public class MyGridImageView extends ImageView {
    private boolean pressedEffect;

    public MyGridImageView(Context context, boolean pressedEffect) {
        super(context);
        this.pressedEffect = pressedEffect;
    }

    @Override
    protected void drawableStateChanged() {
        // Runs on each press and release. Without pressedEffect, any filter set from outside is
        // left untouched.
        super.drawableStateChanged();
        if (pressedEffect) {
            if (isPressed()) {
                // An alpha of 0x55 is 85 of 255, a black about one third opaque.
                setColorFilter(0x55000000);
            } else {
                clearColorFilter();
            }
        }
    }
}
