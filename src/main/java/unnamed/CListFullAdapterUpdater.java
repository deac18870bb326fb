/*
 * Shows a failed CListFullView load. It stores the failed status on the view and replaces the
 * list's adapter with a one-row text adapter showing the error message.
 */
package unnamed;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class CListFullAdapterUpdater implements Runnable{
	private CListFullLoadTask task;
	private StatusResult result;
	private String text;
	CListFullAdapterUpdater(CListFullLoadTask loadTask, StatusResult status, String message) {
		task = loadTask;
		result = status;
		text = message;
	}
	
	@Override
	public final void run() {
		task.view.setResult(result);
		final List data = new ArrayList();
		final HashMap map = new HashMap();
		map.put("text", text);
		data.add(map);
		// The key array and view-id array pair up by index, so the map's "text" value fills
		// R.id.text in clist_text_item.
		final TextListAdapter linearAdapter = new TextListAdapter(
				CListFullView.context(task.view), data, R.layout.clist_text_item, new String[] { "text" },
				new int[] { R.id.text });
		CListFullView.listView(task.view).setAdapter(linearAdapter);

	}

}
