/*
 * Removes the deleted item from the list adapter's items, reached through the delete task's
 * callback and request. If no items remain, it hides the list, shows the empty view and sets the
 * no-content text. Otherwise it notifies the list view's adapter that its data changed.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListView;

final class ListItemRemover implements Runnable {
    private ItemDeleteTask owner;

    ListItemRemover(ItemDeleteTask holder) {
        owner = holder;
    }

    @Override
    public final void run() {
        owner.callback.request.adapter.items.remove(owner.callback.request.item);
        if (owner.callback.request.adapter.items.size() == 0) {
            CListView.getListView(owner.callback.request.adapter.listView).setVisibility(View.GONE);
            CListView.getEmptyView(owner.callback.request.adapter.listView).setVisibility(View.VISIBLE);
            (
                    (TextView) owner.callback.request.adapter.listView.findViewById(
                            R.id.list_empty))
                    .setText(owner.callback.request.adapter.context.getResources().getString(
                            R.string.list_no_content));
        } else {
            CListView.getListAdapter(owner.callback.request.adapter.listView).notifyDataSetChanged();
        }
    }
}
