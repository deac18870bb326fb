package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopShopHomeView;

/** A category or tag of the shop home: searches the shop's goods by it from the first page. */
public final class ShopCategoryClickListener implements View.OnClickListener {
    private final WeShopShopHomeView view;
    private final long cid;
    private final String tag;

    public ShopCategoryClickListener(WeShopShopHomeView view, long cid, String tag) {
        this.view = view;
        this.cid = cid;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        // The page is reset to 0 before the search, so results start from the first page.
        WeShopShopHomeView.setPage(view, 0);
        // The keyword is empty, so only the category id and tag narrow the search.
        view.search(cid, "", tag);
    }
}
