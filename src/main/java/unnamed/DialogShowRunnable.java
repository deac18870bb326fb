/*
 * Runnable that creates and shows a dialog from the builder passed at construction, for example
 * after being posted to a handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3475370.view.ContentShowView;

public final class DialogShowRunnable implements Runnable {
	
	private AlertDialog.Builder builder;
	
	public DialogShowRunnable(ContentShowView showView, AlertDialog.Builder builder) {
		this.builder = builder;
	}

	public final void run(){
		builder.create().show();
	}

}
