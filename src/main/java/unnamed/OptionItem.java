package unnamed;

import cn.ralrotra.client3475370.OptionListActivity;

/**
 * One option row: a label, plus a type that picks its click listener and serves as its item id.
 * A form's option (a spinner's or a check-box tag's) has a name and the value it sends.
 */
public final class OptionItem implements java.io.Serializable {
	String label = "";
	int type = 0;
	public String name = "";
	public String value = "";

	OptionItem() {
	}

	public OptionItem(OptionListActivity activity, String label,
			int type) {
		this.label = label;
		this.type = type;
	}
}
