/*
 * Drives the send-code button's countdown: onPreExecute disables it, each published second
 * relabels it through the countdown string with '#' replaced by the count, and onPostExecute
 * re-enables it with the send label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopLoginView;

public final class LoginCountdownTask extends AsyncTask {
	
	private WeShopLoginView view;
	
	LoginCountdownTask(WeShopLoginView view) {
		this.view = view;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return countdown((Integer[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		WeShopLoginView.getSendCodeButton(view).setEnabled(true);
		WeShopLoginView.getSendCodeButton(view).setText(R.string.weshop_login_send);
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		Integer[] second = (Integer[]) values;
		WeShopLoginView.getSendCodeButton(view).setText(WeShopLoginView.getActivity(view).getString(R.string.weshop_login_countdown).replace("#", String.valueOf(second[0])));
	}

	@Override
	protected final void onPreExecute() {
		WeShopLoginView.getSendCodeButton(view).setEnabled(false);
	}

	private Void countdown(Integer... params) {
		// Counts from params[0] down to 0 inclusive, sleeping a second after each value, so a
		// start of 60 shows 61 labels over about 61 seconds.
		for (int second = params[0]; second >= 0; second--) {
			publishProgress(new Integer[]{second});
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
}
