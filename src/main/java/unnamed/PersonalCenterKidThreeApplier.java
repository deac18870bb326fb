/*
 * Applies a page of the kid=3 feed on the UI thread after PersonalCenterKidThreeLoader succeeds.
 * It records the page index and count, flags the last page, dismisses the loading dialog and
 * stores the response before touching the list. A later page appends to the stored items and
 * notifies the existing adapter. The first page replaces the items and either updates the adapter
 * during a refresh or builds a new PersonalCenterListAdapter. Unlike the kid=4 path, no items are
 * filtered out.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

final class PersonalCenterKidThreeApplier implements Runnable {
    private PersonalCenterKidThreeLoader owner;
    private HomePage response;

    PersonalCenterKidThreeApplier(
            PersonalCenterKidThreeLoader loader,
            HomePage page) {
        this.owner = loader;
        this.response = page;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.setKid3Index(this.owner.view,
                this.response.paging.pageIndex);
        WeShopPersonalCenterView.setKid3Count(this.owner.view,
                this.response.paging.pageCount);
        // For example, pageIndex 1 with pageCount 1 sets the list's last-page flag, while 1 of 4
        // clears it.
        if (WeShopPersonalCenterView.getKid3Index(this.owner.view) == WeShopPersonalCenterView
                .getKid3Count(this.owner.view))
            WeShopPersonalCenterView.getList(this.owner.view).isLastPage = true;
        else
            WeShopPersonalCenterView.getList(this.owner.view).isLastPage = false;
        WeShopPersonalCenterView.getDialog(this.owner.view)
                .dismiss();
        WeShopPersonalCenterView.setKid3Page(this.owner.view,
                this.response);
        // The adapter is used here without a null check, so a page above 1 needs an earlier page
        // to have created it.
        if (WeShopPersonalCenterView.getKid3Index(this.owner.view) > 1) {
            WeShopPersonalCenterView.getKid3Items(this.owner.view)
                    .addAll(this.response.items);
            WeShopPersonalCenterView.getKid3Adapter(this.owner.view)
                    .notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setKid3Items(this.owner.view,
                    this.response.items);
            // During a refresh the existing adapter receives the new item list directly, and the
            // refreshing flag is cleared only after the adapter is notified.
            if ((WeShopPersonalCenterView.isRefreshing(this.owner.view))
                    && (WeShopPersonalCenterView.getKid3Adapter(this.owner.view) != null)) {
                WeShopPersonalCenterView.getKid3Adapter(this.owner.view).items = this.response.items;
                WeShopPersonalCenterView.getKid3Adapter(this.owner.view)
                        .notifyDataSetChanged();
                WeShopPersonalCenterView.setRefreshing(this.owner.view,
                        false);
            } else {
                WeShopPersonalCenterView.setKid3Adapter(this.owner.view,
                        new PersonalCenterListAdapter(this.owner.view,
                                WeShopPersonalCenterView.getActivity(this.owner.view),
                                WeShopPersonalCenterView.getKid3Items(this.owner.view)));
                WeShopPersonalCenterView.getList(this.owner.view).setAdapter(
                        WeShopPersonalCenterView.getKid3Adapter(this.owner.view));
            }
        }

        // The item count decides whether the list or the empty view is shown.
        if (WeShopPersonalCenterView.getKid3Items(this.owner.view).size() > 0) {
            WeShopPersonalCenterView.getList(this.owner.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.GONE);
        } else {
            WeShopPersonalCenterView.getList(this.owner.view).setVisibility(View.GONE);
            WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.VISIBLE);
        }
    }
}
