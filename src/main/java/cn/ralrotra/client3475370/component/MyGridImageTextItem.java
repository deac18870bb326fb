/*
 * Stacks a picture, a title and a summary vertically to make one grid cell. The picture is a
 * MyGridImageView that carries the pressedEffect flag. The title is dark grey and the summary a
 * lighter grey. The three views are public so that the caller can fill them.
 */
package cn.ralrotra.client3475370.component;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A grid cell: a picture of the thumb width, a title and a summary under it. */
public class MyGridImageTextItem extends LinearLayout {
    public ImageView imageView;
    public TextView titleView;
    public TextView summaryView;

    public MyGridImageTextItem(Context context, int thumbWidth, boolean pressedEffect) {
        super(context);
        setOrientation(VERTICAL);
        imageView = new MyGridImageView(context, pressedEffect);
        titleView = new TextView(context);
        titleView.setTextColor(0xFF212121);
        summaryView = new TextView(context);
        summaryView.setTextColor(0xFF757575);
        // The picture gets a fixed width of thumbWidth pixels and its natural height; the two
        // texts fill the cell's width.
        addView(imageView, new LayoutParams(thumbWidth, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(summaryView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
