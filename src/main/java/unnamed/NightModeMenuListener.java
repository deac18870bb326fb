/*
 * Menu handler that flips the NightMode flag in the "htmlshow" preferences, relabels the item to
 * offer the other mode, and reloads content from page 1 on a new thread. The value is committed
 * before the reload thread starts, so it is already stored when loading begins.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.ContentShowView;

public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView contentView;
	
	public NightModeMenuListener(ContentShowView v) {
		this.contentView = v;
	}

	public final boolean onMenuItemClick(MenuItem item) {

		SharedPreferences prefs = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		boolean NightMode = prefs.getBoolean("NightMode", false);
		NightMode = !NightMode;
		editor.putBoolean("NightMode", NightMode);
		editor.commit();
		// The title names the mode the next tap switches to, so in night mode the item offers day
		// mode.
		if (NightMode) {
			item.setTitle(contentView.context.getString(R.string.day_mode));
		} else {
			item.setTitle(contentView.context.getString(R.string.night_mode));
		}

		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();
		return false;
	}
}
