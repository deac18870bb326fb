/*
 * Editor action listener that claims no action; it returns false, so the text view's default
 * response to each keyboard action still happens.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3475370.view.ActionView;

public final class SuppressEditorActionListener
    implements TextView.OnEditorActionListener
{

    public SuppressEditorActionListener(ActionView actionView)
    {
    }

    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
        return false;
    }
}
