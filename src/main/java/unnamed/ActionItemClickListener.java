/*
 * On tap, launches the share result's first action through ActionView.launchAction, passing the
 * base activity and the form's owner id.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.ActionView;

public final class ActionItemClickListener implements View.OnClickListener {
	private ActionView actionView;
	private ShareResult content;
	public ActionItemClickListener(ActionView view, ShareResult shareResult) {
		actionView = view;
		content = shareResult;
	}
	@Override
	public final void onClick(final View v) {
		// Only index 0 is used, so content.actions must hold at least one action or get(0) fails.
		ActionView.launchAction(actionView, ActionView.getBaseActivity(actionView), content.actions.get(0), ActionView.getForm(actionView).ownerId);
	}
}
