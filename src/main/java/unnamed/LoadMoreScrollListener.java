/*
 * Starts loading the next page when a scroll reaches the end of a CListGridView list that is
 * longer than one screen.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3475370.view.CListGridView;

public final class LoadMoreScrollListener
  implements AbsListView.OnScrollListener
{
  private CListGridView view;

  public LoadMoreScrollListener(CListGridView view)
  {
    this.view = view;
  }

  @Override
  public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // load the next page once the end of the list is reached
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListGridView.getLastScrollPosition(this.view)))
    {
      CListGridView.setLastScrollPosition(this.view, firstVisibleItem);
      if ((CListGridView.getPage(this.view) < CListGridView.getPageCount(this.view)) && (!CListGridView.isLoading(this.view)))
      {
        // Clearing is turned off so the page is appended, and nothing starts while a load is
        // running or once the last page is reached.
        CListGridView.setClearItems(this.view, false);
        CListGridView.nextPage(this.view);
        CListGridView.getProgressDialog(this.view).show();
        new Thread(CListGridView.getLoadTask(this.view)).start();
      }
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView listView, int scrollState)
  {
  }
}
