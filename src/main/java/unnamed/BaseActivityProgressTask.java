/*
 * Animates a content scroll in fixed steps, with sliding flagged on the activity for the whole
 * run. The worker thread publishes one update per step, and each update scrolls the activity by
 * the step size, or by the leftover amount on the last step.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3475370.BaseActivity;

public final class BaseActivityProgressTask extends AsyncTask<Object, Object, Object> {

	private BaseActivity activity;
	
	public BaseActivityProgressTask (BaseActivity activity) {
		super();
		this.activity = activity;
	}
	
	// params: total distance and step size; publishes one update per step, rounding up
	@Override
	protected final Object doInBackground(Object[] params) {
		Integer[] values = (Integer[]) params;
		// The step count rounds up: total 250 with step 100 gives 2 steps, plus one for the
		// remainder of 50, so 3 in all. The step size must be nonzero.
		int steps = values[0] / Math.abs(values[1]);
		if (values[0] % Math.abs(values[1]) != 0) steps++;
		for (int count = 0; count < steps; count++) {
			publishProgress(new Integer[] {values[0], values[1], count + 1});
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		BaseActivity.setSliding(activity, false);
		super.onPostExecute(result);
	}

	@Override
	protected final void onProgressUpdate(Object[] params) {
		Integer[] values = (Integer[]) params;
		int current = Math.abs(values[1]) * values[2];
		int remain = (values[0] - current);
		int num;
		// For total 250 and step 100, the three updates give remain values of 150, 50 and -50, so
		// the scrolls are 100, 100 and 100-50=50, which add up to 250. With step -100 the scrolls
		// are -100, -100 and -50. A remain of exactly 0 keeps the full step.
		if (values[1] < 0) {
			if (remain > 0) num = values[1];
			else num = -(Math.abs(values[1]) - Math.abs(remain));
		} else {
			if (remain > 0) num = values[1];
			else num = Math.abs(values[1]) - Math.abs(remain);
		}
		BaseActivity.scrollContent(activity, num);
	}

	@Override
	protected final void onPreExecute() {
		BaseActivity.setSliding(activity, true);
		// Raises the priority of the thread running onPreExecute, normally the UI thread, which
		// also runs every onProgressUpdate.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
}
