package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

/** The goods detail page's send button: posts the reply input on a worker thread. */
public final class ReplySendClickListener implements View.OnClickListener {
    final WeShopDetailPageView view;

    public ReplySendClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Blank or whitespace-only input is ignored with no message; every other tap starts one
        // more post.
        if (WeShopDetailPageView.getReplyInput(view).getText().toString().trim().length() > 0) {
            new Thread(new WeShopDetailReplyPostTask(this)).start();
        }
    }
}
