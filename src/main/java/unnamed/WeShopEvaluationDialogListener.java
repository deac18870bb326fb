/*
 * Dialog button handler that only dismisses the dialog; the evaluation view passed to the
 * constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.WeShopEvaluationView;

public final class WeShopEvaluationDialogListener
	implements android.content.DialogInterface.OnClickListener
{
	public WeShopEvaluationDialogListener(WeShopEvaluationView evaluationView)
	{
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
