/*
 * Posted by WeiboDetailLoader after a successful load, it appends the loaded replies to the
 * adapter of the selected tab on the UI thread. It removes the list's last row, appends the
 * replies, and adds a new load-more row only when the replies name a next page, advancing that
 * tab's page number. It then recomputes the list view's height. The progress dialog closes in
 * every case, including unknown tab indexes and empty replies.
 */
package unnamed;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeiboDetailPageView;


final class WeiboDetailAdapterUpdater implements Runnable {
    private WeiboDetailLoader parent;

    WeiboDetailAdapterUpdater(WeiboDetailLoader loader) {
        parent = loader;
    }

    @Override
    public void run() {
        // Only tab indexes 1 and 2 change a list. Any other index only closes the dialog below.
        switch (WeiboDetailPageView.getTabIndex(parent.view)) {

            // append the loaded items to the first tab's list.
            case 1:
                // An empty reply list leaves the tab's rows untouched, including its trailing row.
                if (WeiboDetailPageView.getDetail(parent.view).content.replies.items.size() > 0) {
                    try {
                        // The row at count - 1 is removed before appending, so a load-more row
                        // added at the end by an earlier pass does not stay in the middle of the
                        // list.
                        WeiboDetailPageView.getFirstTabAdapter(parent.view).items.remove(WeiboDetailPageView.getFirstTabAdapter(parent.view).getCount() - 1);
                        for (WeiboListItem reply : WeiboDetailPageView.getDetail(parent.view).content.replies.items) {
                            WeiboDetailPageView.getFirstTabAdapter(parent.view).items.add(reply);
                        }
                        if (WeiboDetailPageView.getDetail(parent.view).content.replies.next != null) {
                            WeiboDetailPageView.getFirstTabAdapter(parent.view).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(parent.view).getString(R.string.load_more)));
                            // Example: when the detail's paging page is 2, this tab's next page
                            // becomes 3.
                            WeiboDetailPageView.setFirstTabPage(parent.view, WeiboDetailPageView.getDetail(parent.view).paging.page + 1);
                        }

                        // notify the adapter that something has changed.
                        WeiboDetailPageView.getFirstTabAdapter(parent.view).notifyDataSetChanged();
                        // The height is recomputed from the children after the adapter is
                        // notified, so the list's size follows the new row count.
                        parent.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getTabListView(parent.view));
                    } catch (Exception ex) {
                        // A failure here skips the remaining list updates, but the dialog below
                        // still closes.
                        ex.printStackTrace();
                    }
                }
                break;

            // append the loaded items to the second tab's list.
            case 2:
                // Tab 2 follows the same steps with the second tab's adapter and page counter.
                if (WeiboDetailPageView.getDetail(parent.view).content.replies.items.size() > 0) {
                    try {
                        WeiboDetailPageView.getSecondTabAdapter(parent.view).items.remove(WeiboDetailPageView.getSecondTabAdapter(parent.view).getCount() - 1);
                        for (WeiboListItem reply : WeiboDetailPageView.getDetail(parent.view).content.replies.items) {
                            WeiboDetailPageView.getSecondTabAdapter(parent.view).items.add(reply);
                        }
                        if (WeiboDetailPageView.getDetail(parent.view).content.replies.next != null) {
                            WeiboDetailPageView.getSecondTabAdapter(parent.view).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(parent.view).getString(R.string.load_more)));
                            WeiboDetailPageView.setSecondTabPage(parent.view, WeiboDetailPageView.getDetail(parent.view).paging.page + 1);
                        }

                        // notify the adapter that something has changed.
                        WeiboDetailPageView.getSecondTabAdapter(parent.view).notifyDataSetChanged();
                        parent.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getTabListView(parent.view));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
        }

        WeiboDetailPageView.getProgressDialog(parent.view).dismiss();
    }
}
