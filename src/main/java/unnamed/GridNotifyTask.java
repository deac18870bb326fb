/*
 * Runs on the grid's handler after a load returns a failed status. It passes that status to the
 * grid's showStatus along with the grid's activity, reaching the grid through the GridLoadTask
 * that posted it.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridNotifyTask implements Runnable {

	private GridLoadTask owner;
	private StatusResult info;
	private String text;

	GridNotifyTask(GridLoadTask owner, StatusResult info, String text) {
		this.owner = owner;
		this.info = info;
		this.text = text;
	}

	@Override
	public final void run() {
		owner.grid.showStatus(CListGridView.getActivity(owner.grid), info);
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("text", text);
		list.add(map);
	}

}
