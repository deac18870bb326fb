package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopLoginView;

/**
 * Hides the keyboard, then logs in with phone and code on a background thread.
 */
public final class LoginClickListener implements View.OnClickListener {
	
	final WeShopLoginView view;
	
	public LoginClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// 收起软键盘
		WeShopLoginView.getInputMethodManager(view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(view).getWindowToken(), 0);
		new Thread(new LoginRunnable(this)).start();
	}		
}
