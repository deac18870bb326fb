package unnamed;

import cn.ralrotra.client3475370.OptionListActivity;

/**
 * One option row: a label, plus a type that picks its click listener and serves as its item id.
 */
public final class OptionItem {
	String label = "";
	int type = 0;

	public OptionItem(OptionListActivity activity, String label,
			int type) {
		this.label = label;
		this.type = type;
	}
}
