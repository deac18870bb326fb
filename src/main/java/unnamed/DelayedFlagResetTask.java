package unnamed;

import cn.ralrotra.client3475370.MyApplication;

/**
 * Clears the application's exitPending flag, for use as a delayed callback.
 */
public final class DelayedFlagResetTask implements Runnable {
    private MyApplication application;

    public DelayedFlagResetTask(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        MyApplication.setExitPending(this.application, false);
    }
}
