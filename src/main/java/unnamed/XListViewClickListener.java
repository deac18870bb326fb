/*
 * Click handler that asks its XListView to load more items each time it is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.component.XListView;

public final class XListViewClickListener implements View.OnClickListener
{

private XListView listView;

public XListViewClickListener(XListView listView){
    this.listView=listView;
}

public final void onClick(View view) {
  listView.loadMore();
}
}
