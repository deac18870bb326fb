package unnamed;

import cn.ralrotra.client3475370.view.CommodityDetailPageView;

/**
 * Background loader for the commodity page HTML; it must run off the UI thread because fetchPage
 * blocks on the network.
 */
public final class CommodityHtmlLoader implements Runnable {
    final CommodityDetailPageView detailView;

    public CommodityHtmlLoader(CommodityDetailPageView view) {
        detailView = view;
    }

    @Override
    public final void run() {
        // Guard flag so a second run does nothing while a load is already marked in progress.
        if (!CommodityDetailPageView.c(detailView)) {
            // Set before fetching; a completed fetch and the catch path reset it to false.
            CommodityDetailPageView.a(detailView, true);
            ApiClient.log("AppDebug", "StartLoadingHtml");
            try {
                // The fetched result replaces the view's stored result before any status check
                // reads it.
                CommodityDetailPageView.a(
                        detailView,
                        ApiClient
                                .getContentShow(CommodityDetailPageView.b(detailView),
                                        CommodityDetailPageView.d(detailView).zid,
                                        CommodityDetailPageView.d(detailView).actionId,
                                        "",
                                        CommodityDetailPageView.d(detailView).actionParam,
                                        1, 0, "", "", 200,
                                        CommodityDetailPageView
                                                .d(detailView), true));
                ApiClient.log("AppDebug", "EndLoadingHtml");
                // A non-success status is shown through the view's handler, because dialogs must
                // be built on the UI thread.
                if (!CommodityDetailPageView.a(detailView).status.success) {
                    StatusResult result = CommodityDetailPageView
                            .a(detailView).status;
                    CommodityDetailPageView.e(detailView).post(
                            (new HtmlResultPoster(this, result)));
                } else {
                    // Dismiss the progress dialog only after the UI has been populated with the
                    // fetched HTML.
                    detailView.setUI(
                            CommodityDetailPageView.b(detailView),
                            CommodityDetailPageView.a(detailView).content.html);
                    CommodityDetailPageView.a(detailView, false);
                    CommodityDetailPageView.f(detailView).dismiss();
                }
            } catch (Exception e) {
                // Clearing the flag here is what lets the retry button start a fresh load after a
                // failure.
                CommodityDetailPageView.a(detailView, false);
                CommodityDetailPageView.f(detailView).dismiss();
                CommodityDetailPageView.e(detailView).post(
                        (new LoadErrorDialog3(this, e)));
            }
        }
    }
}
