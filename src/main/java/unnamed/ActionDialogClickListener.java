package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.ActionView;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
	private ActionView actionView;
	private StatusResult pageData;
	private CharSequence[] options;
	public ActionDialogClickListener(ActionView view, StatusResult result, CharSequence[] temp) {
		actionView = view;
		pageData = result;
		options = temp;
	}
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// The option list is laid out as actions first, then "load more" while the page is
		// incomplete, with the last entry finishing the activity.
		if (which < pageData.actions.size()) {
			ActionLauncher.launch(ActionView.getBaseActivity(actionView), (ActionItem) pageData.actions.get(which), null);
		} else if (which == pageData.actions.size() && !pageData.noRetry) {
			ActionView.getLoadingDialog(actionView).show();
			new Thread(ActionView.getLoadRunnable(actionView)).start();
		} else if (which == options.length - 1) {
			ActionView.getBaseActivity(actionView).finish();
		}
	}

}
