package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.WeShopLoginView;

/**
 * Dialog button listener that does nothing, so the dialog only closes.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

	public EmptyDialogClickListener(WeShopLoginView view) {
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}

}
