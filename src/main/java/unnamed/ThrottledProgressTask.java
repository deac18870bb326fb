/*
 * Animates a progress change on the user info view in fixed-size ticks. The task is executed with
 * two Integers, a total distance and a signed step size. The background thread publishes one
 * update per tick, sleeping 10 ms between them. Each update works out how far to move and passes
 * that to the view's setProgress.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client3475370.view.WeShopUserInfoView;

public final class ThrottledProgressTask extends AsyncTask
{
    public ThrottledProgressTask(WeShopUserInfoView view)
    {
        super();
        userInfoView = view;
    }

    private Void runProgressSteps(Integer params[])
    {
        // The tick count is the ceiling of total over step size. For 25 and 10 it is 1+2=3 ticks,
        // while 20 and 10 also give 3, which the remainder check then cuts to 2. A step of 0
        // throws ArithmeticException.
        int ticks = 1 + params[0].intValue() / Math.abs(params[1].intValue());
        if(params[0].intValue() % Math.abs(params[1].intValue()) == 0)
            ticks--;
        for(int j = 0; j < ticks;)
        {
                Integer progress[] = new Integer[3];
                progress[0] = params[0];
                progress[1] = params[1];
                progress[2] = Integer.valueOf(j + 1);
                publishProgress(progress);
                try
                {
                    Thread.sleep(10L);
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
                j++;
        }

        return null;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return runProgressSteps((Integer[])params);
    }

    @Override
    protected final void onPreExecute()
    {
        // onPreExecute runs on the thread that calls execute, so it is that thread's priority
        // which is raised here.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Object values[])
    {
        Integer progress[] = (Integer[])values;
        // Full step while distance remains; the last tick only moves by the remainder
        int left = progress[0].intValue() - Math.abs(progress[1].intValue()) * progress[2].intValue();
        int step;
        // Sign of the step sets the direction; e.g. 25 and -10 on tick 3 give left=-5, moving -5.
        if(progress[1].intValue() < 0)
            if(left > 0)
                step = progress[1].intValue();
            else
                step = -(Math.abs(progress[1].intValue()) - Math.abs(left));
        else
        if(left > 0)
            step = progress[1].intValue();
        else
            step = Math.abs(progress[1].intValue()) - Math.abs(left);
        WeShopUserInfoView.setProgress(userInfoView, step);
    }

    private WeShopUserInfoView userInfoView;
}
