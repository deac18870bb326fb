/*
 * Runnable that WeiboDetailLoader posts when a load fails. On the UI thread it passes the captured
 * status and the page's activity to the detail page view's renderStatus.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeiboDetailPageView;

final class WeiboDetailResultPoster implements Runnable {
    private WeiboDetailLoader parent;
    /**
     * The status is captured when the runnable is posted, so a later load that replaces the view's
     * detail does not change what is rendered.
     */
    private StatusResult result;

    WeiboDetailResultPoster(WeiboDetailLoader loader, StatusResult result) {
        parent = loader;
        this.result = result;
    }

    @Override
    public void run() {
        parent.view.renderStatus(WeiboDetailPageView.getActivity(parent.view), result);
    }
}
