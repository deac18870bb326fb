/*
 * Runnable that starts loading the given list view through MListView.startLoad.
 */
package unnamed;

import cn.ralrotra.client3475370.view.MListView;

public final class MListInitRunnable implements Runnable{
	
	private MListView listView;
	
	public MListInitRunnable(MListView mListView) {
		this.listView = mListView;
	}

	public final void run() {
		MListView.startLoad(listView);
	}
}
