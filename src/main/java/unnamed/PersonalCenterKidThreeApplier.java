package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

/**
 * Applies a kid=3 page on the UI thread; unlike kid=4, entries without content are kept.
 */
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
        WeShopPersonalCenterView.c(this.owner.view,
                this.response.paging.pageIndex);
        WeShopPersonalCenterView.d(this.owner.view,
                this.response.paging.pageCount);
        // The last page is reached when page index equals page count.
        if (WeShopPersonalCenterView.m(this.owner.view) == WeShopPersonalCenterView
                .n(this.owner.view))
            WeShopPersonalCenterView.f(this.owner.view).isLastPage = true;
        else
            WeShopPersonalCenterView.f(this.owner.view).isLastPage = false;
        WeShopPersonalCenterView.g(this.owner.view)
                .dismiss();
        WeShopPersonalCenterView.b(this.owner.view,
                this.response);
        // Page indexes above 1 append to the stored list; page 1 replaces it.
        if (WeShopPersonalCenterView.m(this.owner.view) > 1) {
            WeShopPersonalCenterView.o(this.owner.view)
                    .addAll(this.response.items);
            WeShopPersonalCenterView.p(this.owner.view)
                    .notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.b(this.owner.view,
                    this.response.items);
            // The refresh flag is shared across tabs; reusing the adapter here clears it for all
            // of them.
            if ((WeShopPersonalCenterView.j(this.owner.view))
                    && (WeShopPersonalCenterView.p(this.owner.view) != null)) {
                WeShopPersonalCenterView.p(this.owner.view).items = this.response.items;
                WeShopPersonalCenterView.p(this.owner.view)
                        .notifyDataSetChanged();
                WeShopPersonalCenterView.a(this.owner.view,
                        false);
            } else {
                // Without a reusable adapter a new one wraps the stored list.
                WeShopPersonalCenterView.b(this.owner.view,
                        new PersonalCenterListAdapter(this.owner.view,
                                WeShopPersonalCenterView.c(this.owner.view),
                                WeShopPersonalCenterView.o(this.owner.view)));
                WeShopPersonalCenterView.f(this.owner.view).setAdapter(
                        WeShopPersonalCenterView.p(this.owner.view));
            }
        }

        // The list shows when it has items; otherwise the placeholder is shown instead.
        if (WeShopPersonalCenterView.o(this.owner.view).size() > 0) {
            WeShopPersonalCenterView.f(this.owner.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.k(this.owner.view).setVisibility(View.GONE);
        } else {
            WeShopPersonalCenterView.f(this.owner.view).setVisibility(View.GONE);
            WeShopPersonalCenterView.k(this.owner.view).setVisibility(View.VISIBLE);
        }
    }
}
