/*
 * On tap, opens ImageViewDialogActivity from the action view's base activity. The entry's sourceId
 * is passed as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.ImageViewDialogActivity;
import cn.ralrotra.client3475370.view.ActionView;

public final class ActionImageClickListener implements View.OnClickListener {
	private ActionView actionView;
	private CatalogEntry item;
	public ActionImageClickListener(ActionView view, CatalogEntry entry) {
		actionView = view;
		item = entry;
	}
	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(ActionView.getBaseActivity(actionView), ImageViewDialogActivity.class);
    	intent.putExtra("SourceID", item.sourceId);
    	ActionView.getBaseActivity(actionView).startActivity(intent);
	}
}
