/*
 * Applies a page of the kid=4 feed on the UI thread after PersonalCenterKidFourLoader succeeds. It
 * first strips items whose detail content is null, then records paging, flags the last page,
 * dismisses the loading dialog and stores the response. A later page appends to the stored items
 * and notifies the existing adapter. The first page replaces the items and either reuses the
 * adapter during a refresh or builds a new PersonalCenterListAdapter for the list. The list or the
 * empty view is then shown, depending on whether any items remain.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

final class PersonalCenterKidFourApplier implements Runnable {
    private PersonalCenterKidFourLoader owner;
    private HomePage response;

    PersonalCenterKidFourApplier(
            PersonalCenterKidFourLoader loader,
            HomePage page) {
        this.owner = loader;
        this.response = page;
    }

    @Override
    public final void run() {
        // drop entries that carry no content
        for (int i = 0; i < this.response.items.size(); i++)
            if (((ResultItem) this.response.items.get(i)).detail.content == null) {
                this.response.items.remove(i);
                // Stepping i back after a removal keeps the next item, which has shifted into slot
                // i, from being skipped; for example, removing index 2 of five items revisits
                // index 2.
                i--;
            }
        WeShopPersonalCenterView.setKid4Index(this.owner.view,
                this.response.paging.pageIndex);
        WeShopPersonalCenterView.setKid4Count(this.owner.view,
                this.response.paging.pageCount);
        if (WeShopPersonalCenterView.getKid4Index(this.owner.view) == WeShopPersonalCenterView
                .getKid4Count(this.owner.view))
            WeShopPersonalCenterView.getList(this.owner.view).isLastPage = true;
        else
            WeShopPersonalCenterView.getList(this.owner.view).isLastPage = false;
        WeShopPersonalCenterView.getDialog(this.owner.view)
                .dismiss();
        WeShopPersonalCenterView.setKid4Page(this.owner.view,
                this.response);
        // A later page notifies the existing adapter without rebuilding it, so that adapter must
        // already be set.
        if (WeShopPersonalCenterView.getKid4Index(this.owner.view) > 1) {
            WeShopPersonalCenterView.getKid4Items(this.owner.view)
                    .addAll(this.response.items);
            WeShopPersonalCenterView.getKid4Adapter(this.owner.view)
                    .notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setKid4Items(this.owner.view,
                    this.response.items);
            // During a refresh with an existing adapter, the new items are swapped in and the
            // refreshing flag is cleared after notifying.
            if ((WeShopPersonalCenterView.isRefreshing(this.owner.view))
                    && (WeShopPersonalCenterView.getKid4Adapter(this.owner.view) != null)) {
                WeShopPersonalCenterView.getKid4Adapter(this.owner.view).items = this.response.items;
                WeShopPersonalCenterView.getKid4Adapter(this.owner.view)
                        .notifyDataSetChanged();
                WeShopPersonalCenterView.setRefreshing(this.owner.view,
                        false);
            } else {
                WeShopPersonalCenterView.setKid4Adapter(this.owner.view,
                        new PersonalCenterListAdapter(this.owner.view,
                                WeShopPersonalCenterView.getActivity(this.owner.view),
                                WeShopPersonalCenterView.getKid4Items(this.owner.view)));
                WeShopPersonalCenterView.getList(this.owner.view).setAdapter(
                        WeShopPersonalCenterView.getKid4Adapter(this.owner.view));
            }
        }

        // The count is taken after filtering, so a first page whose items all lacked content shows
        // the empty view.
        if (WeShopPersonalCenterView.getKid4Items(this.owner.view).size() > 0) {
            WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.GONE);
            WeShopPersonalCenterView.getList(this.owner.view).setVisibility(View.VISIBLE);
        } else {
            WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getList(this.owner.view).setVisibility(View.GONE);
        }
    }
}
