/*
 * A dialog button listener that only dismisses the dialog it belongs to; it keeps no reference to
 * the view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.WeShopAroundView;

public final class AroundDialogDismissListener implements DialogInterface.OnClickListener
{
	public AroundDialogDismissListener(WeShopAroundView weShopAroundView)
	{
		
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
