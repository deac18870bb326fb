/*
 * Click handler for the refresh button that delegates directly to the content view's refresh.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.ContentShowView;

public final class RefreshButtonListener implements View.OnClickListener {
	
	private ContentShowView contentView;
	
	public RefreshButtonListener(ContentShowView v){
		this.contentView=v;
	}

	public final void onClick(View v) {
		contentView.refresh();
	}
}
