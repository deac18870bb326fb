package unnamed;

import cn.ralrotra.client3475370.view.CListView;

/** Loads the list of a ListActivityResultListener again from page 1, on the calling thread. */
final class ReloadRunnable implements Runnable {
    private final ListActivityResultListener listener;

    ReloadRunnable(ListActivityResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The refresh flag must be set before the load task runs, so the task starts again from
        // page 1.
        CListView.setRefresh(listener.list, true);
        CListView.getLoadTask(listener.list).run();
    }
}
