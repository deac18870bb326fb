/*
 * Makes its own action the selected logistic entry: it clears the flag on every item, sets it on
 * this action, redraws the list in the view's logistic container, then queries that action's
 * logistics on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {
	
	final WeShopLogisticView view;
	private List items;
	final ActionItem action;
	
	public LogisticItemClickListener(WeShopLogisticView view, List items, ActionItem action) {
		this.view = view;
		this.items = items;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		for (int i = 0; i < items.size(); i++) {
			((ActionItem) items.get(i)).selected = false;
		}
		action.selected = true;
		view.showLogisticItems(items, WeShopLogisticView.getLogisticContainer(view));
		
		new Thread(new LogisticQueryRunnable(this)).start();
	}
}
