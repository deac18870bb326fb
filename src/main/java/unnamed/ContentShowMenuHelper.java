/*
 * Stores the options menu on the content view and reloads it, passing true only when OrgURL is
 * non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client3475370.view.ContentShowView;

public class ContentShowMenuHelper {
	public final ContentShowView view;
	
	public ContentShowMenuHelper(ContentShowView view) {
		this.view = view;
	}
	
	public void initMenu(Menu menu) {
		view.mMenu = menu;
		view.reloadMenu(!view.OrgURL.equals(""));
	}
}
