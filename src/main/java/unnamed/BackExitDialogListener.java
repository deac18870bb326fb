/*
 * Dialog button handler reached from the HTML back button: it marks the hosting activity's result
 * as OK, asks the application to exit, then ends the whole process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3475370.MyApplication;

final class BackExitDialogListener implements DialogInterface.OnClickListener {
	private HtmlBackButtonListener listener;
	
	BackExitDialogListener(HtmlBackButtonListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		listener.setup.initializer.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exit();
        System.exit(0);
	}
}
