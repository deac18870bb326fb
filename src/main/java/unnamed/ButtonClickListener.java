/*
 * Handles clicks on a form button built by InitActionViewRunnable by passing the button's action
 * and the form's field list to ActionView.submitAction, along with the clicked view's context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.ActionView;

import java.util.ArrayList;

final class ButtonClickListener
    implements View.OnClickListener
{

    ButtonClickListener(InitActionViewRunnable owner, ActionItem action, ArrayList fields)
    {
        this.owner = owner;
        this.action = action;
        this.fields = fields;
    }

    public final void onClick(View view)
    {
        ActionView.submitAction(owner.view, view.getContext(), action, fields);
    }

private InitActionViewRunnable owner;
private ActionItem action;
private ArrayList fields;
}
