package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

/**
 * Applies a default-tab page, using entries rather than items.
 */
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
        WeShopPersonalCenterView.g(this.owner.view,
                this.response.paging.pageIndex);
        WeShopPersonalCenterView.h(this.owner.view,
                this.response.paging.pageCount);
        // The last page is reached when page index equals page count.
        if (WeShopPersonalCenterView.v(this.owner.view) == WeShopPersonalCenterView
                .w(this.owner.view))
            WeShopPersonalCenterView.f(this.owner.view).isLastPage = true;
        else
            WeShopPersonalCenterView.f(this.owner.view).isLastPage = false;
        WeShopPersonalCenterView.g(this.owner.view)
                .dismiss();
        WeShopPersonalCenterView.d(this.owner.view,
                this.response);
        // Later pages append entries, regroup them and rebind the adapter list.
        if (WeShopPersonalCenterView.v(this.owner.view) > 1) {
            WeShopPersonalCenterView.x(this.owner.view)
                    .addAll(this.response.entries);
            WeShopPersonalCenterView.e(this.owner.view,
                    WeShopPersonalCenterView.d(
                            this.owner.view, WeShopPersonalCenterView
                                    .x(this.owner.view)));
            WeShopPersonalCenterView.y(this.owner.view).items = WeShopPersonalCenterView
                    .z(this.owner.view);
            WeShopPersonalCenterView.y(this.owner.view)
                    .notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.f(this.owner.view,
                    this.response.entries);
            // Page 1 updates the adapter only when refreshing with an existing adapter; otherwise
            // none is created here.
            if ((WeShopPersonalCenterView.j(this.owner.view))
                    && (WeShopPersonalCenterView.y(this.owner.view) != null)) {
                WeShopPersonalCenterView.a(this.owner.view,
                        false);
                WeShopPersonalCenterView.e(this.owner.view,
                        WeShopPersonalCenterView.d(
                                this.owner.view, this.response.entries));
                WeShopPersonalCenterView.y(this.owner.view).items = WeShopPersonalCenterView
                        .z(this.owner.view);
                WeShopPersonalCenterView.y(this.owner.view)
                        .notifyDataSetChanged();
            }

        }

        // The placeholder shows when the entry list is empty.
        if (WeShopPersonalCenterView.x(this.owner.view).size() > 0) {
            WeShopPersonalCenterView.f(this.owner.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.k(this.owner.view).setVisibility(View.GONE);
        } else {
            WeShopPersonalCenterView.k(this.owner.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.f(this.owner.view).setVisibility(View.GONE);
        }
    }
}
