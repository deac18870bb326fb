package cn.ralrotra.client3475370.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.TouchEventListener;

/**
 * The content area of a screen: loader tasks build their views into it. A registered listener sees
 * every touch; while not touchable, horizontal swipes are not taken from its children.
 */
public class LayoutRelative extends RelativeLayout {
    private TouchEventListener touchListener;
    private boolean touchable = true;

    public LayoutRelative(Context context) {
        super(context);
    }

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOndispatchTouchEvent(TouchEventListener listener) {
        touchListener = listener;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public boolean isTouchable() {
        return touchable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The listener sees each event before the children do, and only while touchable. The event
        // reaches the children either way, because the listener's answer is not used.
        if (touchListener != null && touchable) {
            touchListener.onTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
