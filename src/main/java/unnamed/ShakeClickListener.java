/*
 * On click, launches the first action of the shake view's current item; an item with an empty
 * action list makes get(0) throw.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CShakeView;

final class ShakeClickListener implements View.OnClickListener {

	private ShakeHolder owner;

	ShakeClickListener(ShakeHolder holder) {
		owner = holder;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(CShakeView.getActivity(owner.shakeView),
				CShakeView.getCurrentItem(owner.shakeView).actions.get(0), null);
	}

}
