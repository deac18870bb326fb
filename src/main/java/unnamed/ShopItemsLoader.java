/*
 * Fetches one page of shop items on a background thread and hands the outcome to the UI thread. It
 * builds a search URL from the view's query string, the category, tag, keywords and current page,
 * and wraps the reply in a ResponseWrapper. On success it updates the view's accumulated items,
 * display list and paging state. It then posts ShopItemsLoadedUpdater for a success,
 * ShopItemsLoadFailedUpdater for a reported failure or ShopItemsLoadErrorUpdater for an exception
 * to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.view.WeShopShopHomeView;

import java.net.URLEncoder;

/**
 * Loads items from the server.
 */
public final class ShopItemsLoader implements Runnable {

    /**
     * Package-visible because the posted updaters reach the view through this loader.
     */
    final WeShopShopHomeView view;
    private long cid;
    private String tag;
    private String keywords;

    public ShopItemsLoader(WeShopShopHomeView view, long cid, String tag, String keywords) {
        this.view = view;
        this.cid = cid;
        this.tag = tag;
        this.keywords = keywords;
    }

    @Override
    public void run() {
        try {
            // query the server for results.
            BaseActivity activity = WeShopShopHomeView.getActivity(view);
            String shopIdentifier = WeShopShopHomeView.getSearchParams(view).queryString;
            long categoryId = this.cid;
            String tagName = this.tag;
            String query = this.keywords;
            // The page is read from the view at run time, so a reset such as
            // SearchActionListener's setPage(view, 0) decides which page is requested.
            int page = WeShopShopHomeView.getPage(view);

            String serverName = ApiConfig.getServerUrl(activity, "");
            // Tag and keywords are URL-encoded; the shop query string comes from the server as one.
            String url = serverName + "/weshop/shop/" + "WsSearchItems." + ApiConfig.pageExtension + "?" +
                    shopIdentifier + "&cid=" + categoryId + "&tag=" + URLEncoder.encode(tagName) + "&keywords=" + URLEncoder.encode(query) +
                    "&CurrentPage=" + page + "&PageSize=20" +
                    ApiConfig.getCommonParams(activity);

            ResponseWrapper response = new ResponseWrapper(HttpClient.request(activity, url, 0, true, false));

            // if successful, populate the view here.
            if (response.status.success) {
                // Every successful page is appended to the view's accumulated items, whichever
                // display list is built next.
                WeShopShopHomeView.getItems(view).addAll(response.items);

                // build the list shown by the adapter.
                if (WeShopShopHomeView.hasMore(view)) {
                    WeShopShopHomeView.setDisplayList(view, WeShopShopHomeView.buildDisplayList(view, WeShopShopHomeView.getItems(view)));
                    WeShopShopHomeView.setHasMore(view, false);
                } else {
                    WeShopShopHomeView.setDisplayList(view, WeShopShopHomeView.buildDisplayList(view, response.items));
                }

                // store the paging info.
                WeShopShopHomeView.setPage(view, response.paging.pageIndex);
                WeShopShopHomeView.setTotalPages(view, response.paging.pageCount);

                // mark the list when the last page has been reached.
                if (WeShopShopHomeView.getPage(view) == WeShopShopHomeView.getTotalPages(view)) {
                    WeShopShopHomeView.getListView(view).isLastPage = true;
                } else {
                    WeShopShopHomeView.getListView(view).isLastPage = false;
                }

                // hasMore is cleared on every success, so each time it is set, only one load
                // rebuilds the list from all the items.
                WeShopShopHomeView.setHasMore(view, false);
                WeShopShopHomeView.getHandler(view).post(new ShopItemsLoadedUpdater(this));

            } else {
                 // otherwise, if it failed, notify the user...
                 WeShopShopHomeView.getHandler(view).post(new ShopItemsLoadFailedUpdater(this, response));
            }
        } catch (Exception ex) {
            // Network, parsing and encoding errors all arrive here. The posted updater only
            // unblocks the UI, and the trace is printed.
            WeShopShopHomeView.getHandler(view).post(new ShopItemsLoadErrorUpdater(this));
            ex.printStackTrace();
        }
    }
}
