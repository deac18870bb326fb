package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.WeShopAroundView;

/**
 * Dialog button listener that only closes the dialog; the constructor argument is unused.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener
{
	public DialogDismissListener(WeShopAroundView weShopAroundView)
	{
		
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
