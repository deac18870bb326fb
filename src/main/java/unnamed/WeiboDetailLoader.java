package unnamed;

import cn.ralrotra.client3475370.view.WeiboDetailPageView;

public final class WeiboDetailLoader implements Runnable {
    final WeiboDetailPageView view;

    public WeiboDetailLoader(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        try {
            // Tab indexes other than 1 and 2 load nothing and reuse the previous detail.
            switch (WeiboDetailPageView.getTabIndex(view)) {

                // load the data for the first tab.
                case 1:
                    WeiboDetailPageView.setDetail(view, ApiClient.loadDetail(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getWeiboId(view), WeiboDetailPageView.getFirstTabParam(view), false));
                    break;

                // load the data for the second tab.
                case 2:
                    WeiboDetailPageView.setDetail(view, ApiClient.loadDetail(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getWeiboId(view), WeiboDetailPageView.getSecondTabParam(view), false));
                    break;
            }

            // Detail must be non-null here, or the exception handler closes the dialog.
            if (WeiboDetailPageView.getDetail(view).status.success) {
                WeiboDetailPageView.getHandler(view).post(new WeiboDetailAdapterUpdater(this));
            } else {
                // the request failed; hand the status over to the view.
                // The status is handed to the UI thread so the view can bind it.
                WeiboDetailPageView.getHandler(view).post(new WeiboDetailResultPoster(this, WeiboDetailPageView.getDetail(view).status));

                // On failure the dialog closes here; on success the adapter updater closes it.
                WeiboDetailPageView.getProgressDialog(view).dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeiboDetailPageView.getProgressDialog(view).dismiss();
        }
    }
}
