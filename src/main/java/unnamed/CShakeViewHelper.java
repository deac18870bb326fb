/*
 * Holds a shake view and starts the controller that CShakeView provides for it.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CShakeView;

public class CShakeViewHelper {
	public final CShakeView view;
	
	public CShakeViewHelper(CShakeView view) {
		this.view = view;
	}
	
	public void start() {
		CShakeView.getController(view).start();
	}
}
