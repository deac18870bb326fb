/*
 * Menu handler that toggles the NoOptimize integer in the "htmlshow" preferences between 0 and 1,
 * relabels the item to match, and reloads content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.ContentShowView;

public final class NoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener {
	
	private ContentShowView contentView;
	
	public NoOptimizeMenuListener(ContentShowView v) {
		this.contentView = v;
	}

	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences prefs = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = prefs.edit();
    	int noOptimize=prefs.getInt("NoOptimize", 0);
    	// (n+1)%2 turns 0 into 1 and 1 into 0; any other stored value is reduced the same way, so
    	// 4 becomes 1 and 3 becomes 0.
    	noOptimize=(noOptimize+1)%2;
    	editor.putInt("NoOptimize", noOptimize);
    	editor.commit();
    	if(noOptimize==0)
    	{
    		item.setTitle(contentView.context.getString(R.string.keep_optimize));
    	}
    	else
    	{
    		item.setTitle(contentView.context.getString(R.string.no_optimize));
    	}
    	// A page value of 1 makes the reload start again from the first page.
    	contentView.CurrentPage=1;
    	new Thread(contentView.loadContent).start();
		return false;
	}
}
