/*
 * Posted to the view's handler by CommodityHtmlLoader when the fetched page reports failure. It
 * shows that status in the view's status dialog on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CommodityDetailPageView;

final class HtmlResultPoster implements Runnable {
    private CommodityHtmlLoader owner;
    private StatusResult data;

    HtmlResultPoster(CommodityHtmlLoader owner, StatusResult data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        owner.detailView.showStatusDialog(
                CommodityDetailPageView.getActivity(owner.detailView), data);
    }
}
