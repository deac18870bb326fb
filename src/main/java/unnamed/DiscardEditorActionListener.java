/*
 * Editor action listener that handles nothing; returning false leaves each keyboard action to the
 * text view's default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3475370.view.ActionView;

public final class DiscardEditorActionListener implements TextView.OnEditorActionListener
{

    public DiscardEditorActionListener(ActionView actionView)
    {
    }

    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
        return false;
    }
}
