/*
 * Validates the phone field before requesting a login code: an empty entry, or one not exactly 11
 * characters long, only shows a long toast; otherwise the request starts on a new thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopLoginView;

public final class LoginSendCodeClickListener implements View.OnClickListener {
	
	final WeShopLoginView view;
	
	public LoginSendCodeClickListener(WeShopLoginView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		if (WeShopLoginView.getPhoneInput(view).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getActivity(view), R.string.weshop_login_tip_phone_empty, Toast.LENGTH_LONG).show();
		} else if (WeShopLoginView.getPhoneInput(view).getText().length() != 11) {
			Toast.makeText(WeShopLoginView.getActivity(view), R.string.weshop_login_tip_phone_illegal, Toast.LENGTH_LONG).show();
		} else {
			new Thread(new LoginSendCodeRunnable(this)).start();
			// The thread pool executor lets the 60-second countdown run beside other AsyncTasks
			// rather than queue behind them.
			new LoginCountdownTask(view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{60});
		}
	}
}
