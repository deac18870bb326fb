/*
 * UI-thread runnable that shows, as a short toast, the status message of the list view's result as
 * it stands at run time.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.view.MListView;

final class PageLoadFailedToast implements Runnable {
	
	private MListPageLoader loader;
	
	PageLoadFailedToast(MListPageLoader listPageLoader) {
		this.loader = listPageLoader;
	}

	public final void run() {
		Toast.makeText(MListView.getActivity(loader.listView), MListView.getResult(loader.listView).status.message, Toast.LENGTH_SHORT).show();
	}
}
