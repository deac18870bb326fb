package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.ActionView;

import java.util.ArrayList;

/**
 * Submits the form's fields with the given action when its button is clicked.
 */
final class ButtonClickListener
    implements View.OnClickListener
{

    ButtonClickListener(InitActionViewRunnable initactionviewrunnable, ActionItem actionitem, ArrayList arraylist)
    {
        owner = initactionviewrunnable;
        action = actionitem;
        list = arraylist;
    }

    public final void onClick(View view)
    {
        ActionView.submitAction(owner.view, view.getContext(), action, list);
    }

private InitActionViewRunnable owner;
private ActionItem action;
private ArrayList list;
}
