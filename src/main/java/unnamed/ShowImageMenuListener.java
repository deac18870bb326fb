/*
 * Menu handler that toggles the ShowImg integer in the "htmlshow" preferences, relabels the item,
 * and reloads content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.ContentShowView;

public final class ShowImageMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView contentView;

	public ShowImageMenuListener(ContentShowView view) {
		contentView = view;
	}

	public final boolean onMenuItemClick(MenuItem item) {

		SharedPreferences prefs = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Images default to shown (1), so the first tap stores 0, and (n+1)%2 then flips between 0
		// and 1.
		int showImg = prefs.getInt("ShowImg", 1);
		showImg = (showImg + 1) % 2;
		editor.putInt("ShowImg", showImg);
		editor.commit();
		// With images off the item offers to show pictures, and with them on it offers to hide
		// them.
		if (showImg == 0) {
			item.setTitle(contentView.context.getString(R.string.show_pictrue));
		} else {
			item.setTitle(contentView.context.getString(R.string.no_show_pictrue));
		}
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();
		return false;
	}
}
