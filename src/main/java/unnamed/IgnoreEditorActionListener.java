/*
 * Editor action listener that consumes no action; returning false lets the text view carry out its
 * default behaviour for each one.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3475370.view.ActionView;

public final class IgnoreEditorActionListener
    implements TextView.OnEditorActionListener
{

    public IgnoreEditorActionListener(ActionView actionView)
    {
    }

    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
        return false;
    }
}
