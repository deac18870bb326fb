/*
 * Handles the back button of a content view: steps back through its history when it holds more
 * than one entry, otherwise finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.ContentShowView;

public final class BackButtonListener implements View.OnClickListener {
	
	private ContentShowView contentView;
	
	public BackButtonListener(ContentShowView v) {
		this.contentView = v;
	}

	public final void onClick(View v) {
		if(contentView.historyback.size()>1){
			contentView.back();
		}
		else 
			contentView.context.finish();
	}

}
