/*
 * Runnable that restarts loading the given list view through MListView.startLoad.
 */
package unnamed;

import cn.ralrotra.client3475370.view.MListView;

public final class MListResetRunnable implements Runnable{
	
	private MListView listView;
	
	public MListResetRunnable(MListView mListView) {
		this.listView = mListView;
	}

	public final void run() {
		MListView.startLoad(listView);
	}
}
