/*
 * Click handler for the forward button that delegates directly to the content view's forward
 * navigation.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.ContentShowView;

public final class ForwardButtonListener implements View.OnClickListener {
	
	private ContentShowView contentView;
	
	public ForwardButtonListener(ContentShowView v){
		this.contentView=v;
	}

	public final void onClick(View v) {
		contentView.forward();
	}
}
