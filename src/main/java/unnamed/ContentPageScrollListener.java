package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.ContentShowView;

/** Loads the article's next page when the reader scrolls to the end of the loaded ones. */
public final class ContentPageScrollListener implements View.OnScrollChangeListener {
    private final ContentShowView contentView;

    public ContentPageScrollListener(ContentShowView view) {
        contentView = view;
    }

    public final void onScrollChange(View v, int x, int y, int oldX, int oldY) {
        // loading blocks a second load while one runs. Content height is scaled to match scroll
        // pixels: height 1000 at scale 1.5 is 1500 px.
        if (!contentView.loading && contentView.CurrentPage < contentView.contentshowInfo.pageCount
                && y + v.getHeight() >= contentView.webView.getContentHeight() * contentView.webView.getScale()) {
            contentView.CurrentPage++;
            new Thread(contentView.loadContent).start();
        }
    }
}
