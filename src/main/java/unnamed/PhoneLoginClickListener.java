/*
 * On tap it hides the soft keyboard via the code field's window token, then starts the phone login
 * on a new thread, keeping the network call off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {
	
	final WeShopLoginView view;
	
	public PhoneLoginClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// 收起软键盘
		WeShopLoginView.getInputMethodManager(view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(view).getWindowToken(), 0);
		new Thread(new PhoneLoginRunnable(this)).start();
	}		
}
