/*
 * Handles a choice in a status dialog whose items line up with the status's actions, with one
 * possible retry entry after them.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.CommodityDetailPageView;

public final class CommodityDetailStatusDialogListener implements DialogInterface.OnClickListener
{
    private CommodityDetailPageView detailView;
    private StatusResult data;
    private Context context;
    private CharSequence[] items;

    public CommodityDetailStatusDialogListener(CommodityDetailPageView view, StatusResult status, Context context, CharSequence[] sequences)
    {
        detailView = view;
        data = status;
        this.context = context;
        items = sequences;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With two actions, index 0 or 1 launches that action. Index 2 starts the view's loader on
        // a new thread unless noRetry is set. Any other index, or index 2 with noRetry set, does
        // nothing.
        if (which < data.actions.size())
            ActionLauncher.launch(context, data.actions.get(which), null);
        else if ((which == data.actions.size()) && (!data.noRetry))
            new Thread(CommodityDetailPageView.getLoader(detailView)).start();
        else {
        }
    }
}
