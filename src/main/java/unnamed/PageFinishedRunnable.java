package unnamed;

import cn.ralrotra.client3475370.BaseActivity;

/** Titles the in-app browser's screen with the loaded page's title, when it has one. */
final class PageFinishedRunnable implements Runnable {
    private InnerWebViewClient client;

    PageFinishedRunnable(InnerWebViewClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        // An empty page title leaves the current title alone. Only a BaseActivity context has a
        // title to set.
        if (client.webView.OrgTitle.length() > 0 && client.webView.context instanceof BaseActivity) {
            ((BaseActivity) client.webView.context).setTitleText(client.webView.OrgTitle, null);
        }
    }
}
