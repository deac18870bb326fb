package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.BaseActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

	public EmptyDialogClickListener(BaseActivity activity) {
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
