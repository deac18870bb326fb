/*
 * Applies one page of personal center entries on the UI thread after PersonalCenterLoader
 * succeeds. It records the page index and count, marks the list as last page when they match,
 * dismisses the loading dialog and stores the response. A page after the first appends to the
 * entry list and rebuilds rows for the existing adapter. The first page replaces the list and
 * updates the adapter only during a refresh. Finally either the list or the empty view is shown.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

final class PersonalCenterApplier implements Runnable {
    private PersonalCenterLoader owner;
    private HomePage response;

    PersonalCenterApplier(PersonalCenterLoader loader,
            HomePage page) {
        this.owner = loader;
        this.response = page;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.setPageIndex(this.owner.view,
                this.response.paging.pageIndex);
        WeShopPersonalCenterView.setPageCount(this.owner.view,
                this.response.paging.pageCount);
        // For example, index 3 of count 3 sets isLastPage true, while index 2 of 3 clears it.
        if (WeShopPersonalCenterView.getPageIndex(this.owner.view) == WeShopPersonalCenterView
                .getPageCount(this.owner.view))
            WeShopPersonalCenterView.getList(this.owner.view).isLastPage = true;
        else
            WeShopPersonalCenterView.getList(this.owner.view).isLastPage = false;
        WeShopPersonalCenterView.getDialog(this.owner.view)
                .dismiss();
        WeShopPersonalCenterView.setEntryPage(this.owner.view,
                this.response);
        // From page 2 on, the entry adapter is used without a null check, so an earlier page must
        // have set it.
        if (WeShopPersonalCenterView.getPageIndex(this.owner.view) > 1) {
            WeShopPersonalCenterView.getEntries(this.owner.view)
                    .addAll(this.response.entries);
            // Rows are rebuilt from the whole accumulated entry list, not just the new entries,
            // and then handed to the adapter.
            WeShopPersonalCenterView.setEntryRows(this.owner.view,
                    WeShopPersonalCenterView.toRows(
                            this.owner.view, WeShopPersonalCenterView
                                    .getEntries(this.owner.view)));
            WeShopPersonalCenterView.getEntryAdapter(this.owner.view).items = WeShopPersonalCenterView
                    .getEntryRows(this.owner.view);
            WeShopPersonalCenterView.getEntryAdapter(this.owner.view)
                    .notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setEntries(this.owner.view,
                    this.response.entries);
            // Unless a refresh is active and an adapter exists, the first page only stores the
            // entries; no adapter is updated or created here.
            if ((WeShopPersonalCenterView.isRefreshing(this.owner.view))
                    && (WeShopPersonalCenterView.getEntryAdapter(this.owner.view) != null)) {
                WeShopPersonalCenterView.setRefreshing(this.owner.view,
                        false);
                WeShopPersonalCenterView.setEntryRows(this.owner.view,
                        WeShopPersonalCenterView.toRows(
                                this.owner.view, this.response.entries));
                WeShopPersonalCenterView.getEntryAdapter(this.owner.view).items = WeShopPersonalCenterView
                        .getEntryRows(this.owner.view);
                WeShopPersonalCenterView.getEntryAdapter(this.owner.view)
                        .notifyDataSetChanged();
            }

        }

        // Visibility follows the stored entry list, so an empty first page shows the empty view.
        if (WeShopPersonalCenterView.getEntries(this.owner.view).size() > 0) {
            WeShopPersonalCenterView.getList(this.owner.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.GONE);
        } else {
            WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getList(this.owner.view).setVisibility(View.GONE);
        }
    }
}
