package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client3475370.view.WeShopUserInfoView;

/**
 * Splits a distance into fixed steps published every 10 ms. Params are total distance and signed
 * step; a zero step throws on division.
 */
public final class ThrottledProgressTask extends AsyncTask
{
    public ThrottledProgressTask(WeShopUserInfoView weshopuserinfoview)
    {
        super();
        userInfoView = weshopuserinfoview;
    }

    private Void runProgressSteps(Integer ainteger[])
    {
        // Ceiling of distance over step size, e.g. 25 and 10 give 3 ticks, 20 and 10 give 2.
        int i = 1 + ainteger[0].intValue() / Math.abs(ainteger[1].intValue());
        if(ainteger[0].intValue() % Math.abs(ainteger[1].intValue()) == 0)
            i--;
        for(int j = 0; j < i;)
        {
                Integer ainteger1[] = new Integer[3];
                ainteger1[0] = ainteger[0];
                ainteger1[1] = ainteger[1];
                // Tick number is 1-based so the update can compute the distance left after this
                // tick.
                ainteger1[2] = Integer.valueOf(j + 1);
                publishProgress(ainteger1);
                try
                {
                    // The pause spaces the updates so the view moves gradually instead of jumping.
                    Thread.sleep(10L);
                }
                catch(InterruptedException interruptedexception)
                {
                    interruptedexception.printStackTrace();
                }
                j++;
        }

        return null;
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return runProgressSteps((Integer[])aobj);
    }

    @Override
    protected final void onPreExecute()
    {
        // Raised priority keeps the ticks from lagging behind other work.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Object aobj[])
    {
        Integer ainteger[] = (Integer[])aobj;
        // Full step while distance remains; the last tick only moves by the remainder
        int i = ainteger[0].intValue() - Math.abs(ainteger[1].intValue()) * ainteger[2].intValue();
        int j;
        // Sign of the step sets the direction; e.g. 25 and -10 on tick 3 give i=-5, moving -5.
        if(ainteger[1].intValue() < 0)
            if(i > 0)
                j = ainteger[1].intValue();
            else
                j = -(Math.abs(ainteger[1].intValue()) - Math.abs(i));
        else
        if(i > 0)
            j = ainteger[1].intValue();
        else
            j = Math.abs(ainteger[1].intValue()) - Math.abs(i);
        WeShopUserInfoView.setProgress(userInfoView, j);
    }

    private WeShopUserInfoView userInfoView;
}
