/*
 * Shows a prompt for a failed shake attempt with a single retry button, handled by
 * ShakeErrorClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CShakeView;

public final class ShakeErrorDialog implements Runnable {
    final CShakeView view;

    public ShakeErrorDialog(CShakeView view) {
        this.view = view;
    }

    @Override
	public final void run() {
    	// Errors from building or showing the dialog are caught and printed instead of propagating
    	// out of run().
    	try{
    		new AlertDialog.Builder(CShakeView.getActivity(view))
        	.setIcon(R.drawable.icon)
        	.setTitle(R.string.msg_prompt)
        	.setMessage(R.string.msg_fail_again)
        	.setNegativeButton(R.string.dialog_retry, new ShakeErrorClickListener(this))
        	.show();
    	}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
