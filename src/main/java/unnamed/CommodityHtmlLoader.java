/*
 * Fetches the commodity page through ApiClient.getContentShow and stores it on the view with
 * setPage. The view's loading flag makes a run that starts while the flag is set do nothing. A
 * failed status is posted to the view's handler as an HtmlResultPoster, which opens the status
 * dialog. Success passes the page's html to setUI and dismisses the progress dialog. An exception
 * dismisses the progress dialog and posts a CommodityDetailErrorRunnable, whose retry starts this
 * loader again on a new thread.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CommodityDetailPageView;

/**
 * Background loader for the commodity page HTML; it must run off the UI thread because getContentShow
 * blocks on the network.
 */
public final class CommodityHtmlLoader implements Runnable {
    final CommodityDetailPageView detailView;

    public CommodityHtmlLoader(CommodityDetailPageView view) {
        detailView = view;
    }

    @Override
    public final void run() {
        if (!CommodityDetailPageView.isLoading(detailView)) {
            // Set before fetching; a completed fetch and the catch path reset it to false.
            CommodityDetailPageView.setLoading(detailView, true);
            ApiClient.log("AppDebug", "StartLoadingHtml");
            try {
                // The request uses the ActionItem's zid, actionId and actionParam, and passes the
                // whole item as well. Its result replaces the view's page before the status is
                // checked.
                CommodityDetailPageView.setPage(
                        detailView,
                        ApiClient
                                .getContentShow(CommodityDetailPageView.getActivity(detailView),
                                        CommodityDetailPageView.getActionItem(detailView).zid,
                                        CommodityDetailPageView.getActionItem(detailView).actionId,
                                        "",
                                        CommodityDetailPageView.getActionItem(detailView).actionParam,
                                        1, 0, "", "", 200,
                                        CommodityDetailPageView
                                                .getActionItem(detailView), true));
                ApiClient.log("AppDebug", "EndLoadingHtml");
                // A failed status neither resets the loading flag nor dismisses the progress
                // dialog here; it only posts the status to the handler.
                if (!CommodityDetailPageView.getPage(detailView).status.success) {
                    CommodityDetailPageView.getHandler(detailView).post(
                            new HtmlResultPoster(this, CommodityDetailPageView.getPage(detailView).status));
                } else {
                    detailView.setUI(
                            CommodityDetailPageView.getActivity(detailView),
                            CommodityDetailPageView.getPage(detailView).content.html);
                    CommodityDetailPageView.setLoading(detailView, false);
                    CommodityDetailPageView.getProgressDialog(detailView).dismiss();
                }
            } catch (Exception e) {
                // Clearing the flag before the error is posted lets the dialog's retry start a new
                // load instead of being skipped by the check above.
                CommodityDetailPageView.setLoading(detailView, false);
                CommodityDetailPageView.getProgressDialog(detailView).dismiss();
                CommodityDetailPageView.getHandler(detailView).post(
                        (new CommodityDetailErrorRunnable(this, e)));
            }
        }
    }
}
