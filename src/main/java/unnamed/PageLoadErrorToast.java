/*
 * UI-thread runnable that shows the message of an exception raised while loading a list page as a
 * short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.view.MListView;

final class PageLoadErrorToast implements Runnable {
	
	private MListPageLoader loader;
	private Exception error;
	
	PageLoadErrorToast(MListPageLoader listPageLoader, Exception e){
		this.loader = listPageLoader;
		error = e;
	}

	public final void run() {
		Toast.makeText(MListView.getActivity(loader.listView), error.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
