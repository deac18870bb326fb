/*
 * Menu handler that opens the content view's web URL in an external viewer through an ACTION_VIEW
 * intent; when webUrl is null nothing happens, and it returns false either way.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client3475370.view.ContentShowView;

public final class OpenInBrowserMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView contentView;
	
	public OpenInBrowserMenuListener(ContentShowView view) {
		this.contentView = view;
	}

	public final boolean onMenuItemClick(MenuItem item) {
		if(contentView.webUrl!=null)
    	{            	
    		Intent intent=new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(contentView.webUrl));
    		contentView.context.startActivity(intent);
    		
    	}                	
		return false;
	}
}
