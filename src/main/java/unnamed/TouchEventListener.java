package unnamed;

import android.view.MotionEvent;

/** Sees every touch that reaches a LayoutRelative. */
public interface TouchEventListener {
    /**
     * Sees the event only; with no return value, it cannot consume the event.
     */
    void onTouch(MotionEvent event);
}
