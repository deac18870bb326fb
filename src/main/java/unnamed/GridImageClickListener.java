/*
 * On a tap of a grid image, restarts the view's list at page 1 with the tapped item's action
 * parameter in the request. It marks the next result as a full reload, shows the progress dialog
 * and runs the load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CListGridImgTxtView;

final class GridImageClickListener
  implements View.OnClickListener
{
  private GridImageItem item;
  private GridImageAdapter adapter;

  GridImageClickListener(GridImageAdapter adapterRef, GridImageItem itemRef)
  {
    this.adapter = adapterRef;
    this.item = itemRef;
  }

  @Override
  public final void onClick(View clicked)
  {
    CListGridImgTxtView.setPageIndex(this.adapter.view, 1);
    CListGridImgTxtView.getRequest(this.adapter.view).actionParam = this.item.actionParam;
    CListGridImgTxtView.setReload(this.adapter.view, true);
    CListGridImgTxtView.getProgressDialog(this.adapter.view).show();
    new Thread(CListGridImgTxtView.getLoadTask(this.adapter.view)).start();
  }
}
