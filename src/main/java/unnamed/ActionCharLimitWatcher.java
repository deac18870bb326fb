/*
 * Enforces a 140-character limit on a compose box. After each change it writes the current length
 * plus a suffix string into the layout's counter. Text over 140 characters is cut back to its
 * first 140 and the counter turns red; otherwise the counter gets its normal colour.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.ActionView;

public final class ActionCharLimitWatcher implements TextWatcher {
	private ActionView actionView;
	private ComposeLayout holder;
	public ActionCharLimitWatcher(ActionView view, ComposeLayout layout){
		actionView = view;
		holder = layout;
	}
	
	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		holder.counter.setText(holder.input.getText().length() + actionView.getResources().getString(R.string.form_counter_suffix));
		if (holder.input.getText().length() > 140) {
			// When this watcher is attached to holder.input, replacing the text runs this method
			// again inside the outer call. For 145 characters, the outer call first shows 145. The
			// nested call then sees 140, shows 140 and sets the normal colour. Finally the outer
			// call sets red, so the counter ends at 140 in red.
			holder.input.setText(holder.input.getText().subSequence(0, 140));
			holder.counter.setTextColor(0xffff0000);
		} else {
			holder.counter.setTextColor(actionView.getResources().getColor(R.color.form_counter));
		}
	}
	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
		
	}
	@Override
	public final void afterTextChanged(final Editable s) {
		if (holder.input.getText().length() > 140) {
			holder.input.getText().subSequence(0, 140);
		}
	}

}
