/*
 * On a tap of a tab title, marks the tab's action item as selected in the owner view and then
 * reloads the view's data, in that order.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CListGridImgTxtView;

final class TabClickListener
  implements View.OnClickListener
{
  private TabListAdapter adapter;
  private ActionItem item;

  TabClickListener(TabListAdapter adapterRef, ActionItem itemRef)
  {
    this.adapter = adapterRef;
    this.item = itemRef;
  }

  @Override
  public final void onClick(View clicked)
  {
    CListGridImgTxtView.selectTab(this.adapter.view, this.item);
    CListGridImgTxtView.reloadData(this.adapter.view);
  }
}
