/*
 * Dialog click handler with an empty body. It can be built from either an activity or a view, and
 * neither is kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import cn.ralrotra.client3475370.BaseActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

	public EmptyDialogClickListener(BaseActivity activity) {
		
	}

	public EmptyDialogClickListener(View view) {
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
