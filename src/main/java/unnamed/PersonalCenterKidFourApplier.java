package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

/**
 * Applies a kid=4 page on the UI thread, appending or replacing the list.
 */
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
                i--;
            }
        WeShopPersonalCenterView.a(this.owner.view,
                this.response.paging.pageIndex);
        WeShopPersonalCenterView.b(this.owner.view,
                this.response.paging.pageCount);
        // The last page is reached when the stored page index equals the page count, e.g. 3 of 3.
        if (WeShopPersonalCenterView.d(this.owner.view) == WeShopPersonalCenterView
                .e(this.owner.view))
            WeShopPersonalCenterView.f(this.owner.view).isLastPage = true;
        else
            WeShopPersonalCenterView.f(this.owner.view).isLastPage = false;
        WeShopPersonalCenterView.g(this.owner.view)
                .dismiss();
        WeShopPersonalCenterView.a(this.owner.view,
                this.response);
        // Page indexes above 1 append to the existing list; page 1 replaces it.
        if (WeShopPersonalCenterView.d(this.owner.view) > 1) {
            WeShopPersonalCenterView.h(this.owner.view)
                    .addAll(this.response.items);
            WeShopPersonalCenterView.i(this.owner.view)
                    .notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.a(this.owner.view,
                    this.response.items);
            // When the refresh flag is set and an adapter exists, it is reused and the flag is
            // cleared.
            if ((WeShopPersonalCenterView.j(this.owner.view))
                    && (WeShopPersonalCenterView.i(this.owner.view) != null)) {
                WeShopPersonalCenterView.i(this.owner.view).items = this.response.items;
                WeShopPersonalCenterView.i(this.owner.view)
                        .notifyDataSetChanged();
                WeShopPersonalCenterView.a(this.owner.view,
                        false);
            } else {
                // Otherwise a new adapter is built over the stored list and set on the list view.
                WeShopPersonalCenterView.a(this.owner.view,
                        new PersonalCenterListAdapter(this.owner.view,
                                WeShopPersonalCenterView.c(this.owner.view),
                                WeShopPersonalCenterView.h(this.owner.view)));
                WeShopPersonalCenterView.f(this.owner.view).setAdapter(
                        WeShopPersonalCenterView.i(this.owner.view));
            }
        }

        // Visibility 8 is GONE and 0 is VISIBLE; the empty placeholder shows only when no items
        // remain.
        if (WeShopPersonalCenterView.h(this.owner.view).size() > 0) {
            WeShopPersonalCenterView.k(this.owner.view).setVisibility(View.GONE);
            WeShopPersonalCenterView.f(this.owner.view).setVisibility(View.VISIBLE);
        } else {
            WeShopPersonalCenterView.k(this.owner.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.f(this.owner.view).setVisibility(View.GONE);
        }
    }
}
