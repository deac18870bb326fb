package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Runnable that resets the comment input and puts the newly posted reply at the front of the
 * detail page's reply list.
 */
final class CommentPostedUpdater implements Runnable {
  private DetailHolder holder;
  private OrderSubmitResult item;

  CommentPostedUpdater(DetailHolder holder, OrderSubmitResult item) {
    this.holder = holder;
    this.item = item;
  }

  @Override
  public final void run() {
    WeShopDetailPageView.getReplyInput(holder.owner.view).setText("");
    WeShopDetailPageView.getInputMethodManager(holder.owner.view).hideSoftInputFromWindow(
        WeShopDetailPageView.getReplyInput(holder.owner.view).getWindowToken(), 0);
    WeShopDetailPageView.getReplyInput(holder.owner.view).setBackgroundResource(
        R.drawable.component_reply_input_select_bar);
    WeShopDetailPageView.getReplyInput(holder.owner.view).clearFocus();

    // A null or empty list gets a fresh list and adapter, because there is no adapter yet to
    // notify.
    if (WeShopDetailPageView.getData(holder.owner.view).detail.replies == null
        || WeShopDetailPageView.getData(holder.owner.view).detail.replies.size() <= 0) {
      WeShopDetailPageView.getData(holder.owner.view).detail.replies = new ArrayList();
      WeShopDetailPageView.getReplyListView(holder.owner.view).setVisibility(View.VISIBLE);
      WeShopDetailPageView.getData(holder.owner.view).detail.replies.add(item.comment);
      WeShopDetailPageView.setReplyAdapter(holder.owner.view, new WeShopDetailReplyAdapter(
          holder.owner.view, WeShopDetailPageView.getData(holder.owner.view).detail.replies));
      WeShopDetailPageView.getReplyListView(holder.owner.view).setAdapter(
          WeShopDetailPageView.getReplyAdapter(holder.owner.view));
    } else if (WeShopDetailPageView.getData(holder.owner.view).detail.replies.size() > 0
        && WeShopDetailPageView.getData(holder.owner.view).detail.replies.size() <= 2) {
      WeShopDetailPageView.getData(holder.owner.view).detail.replies.add(0, item.comment);
      WeShopDetailPageView.getReplyAdapter(holder.owner.view).notifyDataSetChanged();
    } else {
      // With three or more, index 2 is dropped before prepending, so a three-item list stays at
      // three; larger lists only shrink by one.
      WeShopDetailPageView.getData(holder.owner.view).detail.replies.remove(2);
      WeShopDetailPageView.getData(holder.owner.view).detail.replies.add(0, item.comment);
      WeShopDetailPageView.getReplyAdapter(holder.owner.view).notifyDataSetChanged();
    }
    // Switches back to the first tab after posting.
    holder.owner.view.setTab(0);
  }
}
