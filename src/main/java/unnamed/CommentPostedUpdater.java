/*
 * Runs after a reply is posted from the detail page. It empties and unfocuses the reply input,
 * hides the soft keyboard and restores the input's idle background. It then puts the posted
 * comment at the top of the detail's reply preview and switches the page to tab 0. Starting from
 * three or fewer replies, the preview never grows past three.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopDetailPageView;

import java.util.ArrayList;

final class CommentPostedUpdater implements Runnable {
  private WeShopDetailReplyPostTask task;
  private OrderSubmitResult item;

  CommentPostedUpdater(WeShopDetailReplyPostTask task, OrderSubmitResult item) {
    this.task = task;
    this.item = item;
  }

  @Override
  public final void run() {
    WeShopDetailPageView.getReplyInput(task.owner.view).setText("");
    WeShopDetailPageView.getInputMethodManager(task.owner.view).hideSoftInputFromWindow(
        WeShopDetailPageView.getReplyInput(task.owner.view).getWindowToken(), 0);
    WeShopDetailPageView.getReplyInput(task.owner.view).setBackgroundResource(
        R.drawable.component_reply_input_select_bar);
    WeShopDetailPageView.getReplyInput(task.owner.view).clearFocus();

    // With no replies yet, a new list and a new WeShopDetailReplyAdapter are created and the reply
    // list view is made visible.
    if (WeShopDetailPageView.getData(task.owner.view).detail.replies == null
        || WeShopDetailPageView.getData(task.owner.view).detail.replies.size() <= 0) {
      WeShopDetailPageView.getData(task.owner.view).detail.replies = new ArrayList();
      WeShopDetailPageView.getReplyListView(task.owner.view).setVisibility(View.VISIBLE);
      WeShopDetailPageView.getData(task.owner.view).detail.replies.add(item.comment);
      WeShopDetailPageView.setReplyAdapter(task.owner.view, new WeShopDetailReplyAdapter(
          task.owner.view, WeShopDetailPageView.getData(task.owner.view).detail.replies));
      WeShopDetailPageView.getReplyListView(task.owner.view).setAdapter(
          WeShopDetailPageView.getReplyAdapter(task.owner.view));
    } else if (WeShopDetailPageView.getData(task.owner.view).detail.replies.size() > 0
        && WeShopDetailPageView.getData(task.owner.view).detail.replies.size() <= 2) {
      WeShopDetailPageView.getData(task.owner.view).detail.replies.add(0, item.comment);
      WeShopDetailPageView.getReplyAdapter(task.owner.view).notifyDataSetChanged();
    } else {
      // With three or more, the third entry is dropped before prepending, so [a, b, c] becomes
      // [new, a, b] and the size stays the same.
      WeShopDetailPageView.getData(task.owner.view).detail.replies.remove(2);
      WeShopDetailPageView.getData(task.owner.view).detail.replies.add(0, item.comment);
      WeShopDetailPageView.getReplyAdapter(task.owner.view).notifyDataSetChanged();
    }
    task.owner.view.setTab(0);
  }
}
