package unnamed;

import cn.ralrotra.client3475370.view.ContentShowView;

/**
 * Shows a loaded page of the content: adds it to the text, keeps the history (a new source id or
 * NavID is a new entry, anything else redraws the current one) and loads the HTML.
 */
public final class ContentLoadedRunnable implements Runnable {
    private final ContentRefreshTask task;

    public ContentLoadedRunnable(ContentRefreshTask task) {
        this.task = task;
    }

    public final void run() {
        ContentShowView view = task.contentView;
        HtmlPage page = view.contentshowInfo;
        // append keeps the HTML of earlier pages, so each later page of the article follows the
        // ones already loaded.
        view.webcontent.append(page.content.html);
        view.OrgURL = page.orgUrl;
        view.webUrl = page.orgUrl;
        view.IsOrgURL = false;
        HistoryItem top = view.historyback.isEmpty() ? null : view.historyback.peek();
        if (top == null || !top.content || !top.url.equals(view.url) || !top.navId.equals(view.NavID)) {
            top = new HistoryItem(view.url, true, false);
            top.navId = view.NavID;
            view.historyback.push(top);
            // A new entry drops the forward history, as a browser does after following a new link.
            view.historyforward.clear();
        }
        view.webView.setWebViewClient(new ContentWebViewClient(view, page));
        view.context.applyPageResult(page);
        // The load task runs here on the caller's thread, not on a new one.
        new ContentLoadTask(view).run();
    }
}
