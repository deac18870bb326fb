/*
 * Mutable pair of two strings held in the public fields first and second.
 */
package unnamed;

import cn.ralrotra.client3475370.view.ActionView;

public final class LabelPair {
	public LabelPair(ActionView view, String first, String second){
		this.first = first; this.second = second;
	}
	public String first;
	public String second;
}
