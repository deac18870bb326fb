/*
 * Merges a freshly loaded page into the view's list and grid item lists and rebinds the grid. A
 * reload first empties both lists, while a later page drops a trailing LoadMoreItem instead. List
 * items take precedence: they are appended and shown through an ImageTextAdapter. Only when the
 * page has no list items are its grid items appended and shown through a GridImageAdapter. Page 1
 * installs a new adapter, and later pages notify the existing one. Finally loading is cleared, the
 * activity receives the page result and the progress dialog is dismissed.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListGridImgTxtView;

public final class ListRefreshTask
  implements Runnable
{
  private CListGridImgTxtView owner;

  public ListRefreshTask(CListGridImgTxtView owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    // The reload flag is set by GridImageClickListener before it starts a fresh first-page load.
    if (CListGridImgTxtView.isReload(this.owner))
    {
      CListGridImgTxtView.getListItems(this.owner).clear();
      CListGridImgTxtView.getGridItems(this.owner).clear();
    }
    else
    {
      // drop the trailing load-more placeholder before the next page is appended
      if ((CListGridImgTxtView.getListItems(this.owner).size() > 0) && ((CListGridImgTxtView.getListItems(this.owner).get(-1 + CListGridImgTxtView.getListItems(this.owner).size()) instanceof LoadMoreItem)))
      {
        // The last index is size - 1: with 21 entries whose 21st is a LoadMoreItem, index 20 is
        // removed.
        CListGridImgTxtView.getListItems(this.owner).remove(-1 + CListGridImgTxtView.getListItems(this.owner).size());
        if (CListGridImgTxtView.getViewType(this.owner) == 1)
        {
          ImageTextAdapter imageTextAdapter = (ImageTextAdapter)CListGridImgTxtView.getGridView(this.owner).getAdapter();
          imageTextAdapter.items = CListGridImgTxtView.getListItems(this.owner);
          imageTextAdapter.notifyDataSetChanged();
        }
      }
      if ((CListGridImgTxtView.getGridItems(this.owner).size() > 0) && ((CListGridImgTxtView.getGridItems(this.owner).get(-1 + CListGridImgTxtView.getGridItems(this.owner).size()) instanceof LoadMoreItem)))
      {
        CListGridImgTxtView.getGridItems(this.owner).remove(-1 + CListGridImgTxtView.getGridItems(this.owner).size());
        if (CListGridImgTxtView.getViewType(this.owner) == 1)
        {
          GridImageAdapter gridImageAdapter = (GridImageAdapter)CListGridImgTxtView.getGridView(this.owner).getAdapter();
          gridImageAdapter.items = CListGridImgTxtView.getGridItems(this.owner);
          gridImageAdapter.notifyDataSetChanged();
        }
      }
    }
    // Tabs are shown in full when both lists are empty, as after a reload, and only refreshed
    // otherwise; either way the new page's tags are used.
    if ((CListGridImgTxtView.getListItems(this.owner).size() <= 0) && (CListGridImgTxtView.getGridItems(this.owner).size() <= 0))
      this.owner.showTabs(CListGridImgTxtView.getListData(this.owner).tags);
    else
      CListGridImgTxtView.refreshTabs(this.owner, CListGridImgTxtView.getListData(this.owner).tags);
    if (CListGridImgTxtView.getListData(this.owner).listItems.size() > 0)
    {
      for (ListItem listItem : CListGridImgTxtView.getListData(this.owner).listItems)
        CListGridImgTxtView.getListItems(this.owner).add(listItem);
      // Later pages reuse the adapter already on the grid and point it at the grown list. Any
      // exception there, such as a failed cast, is caught and ignored. Page 1 instead gets a new
      // adapter bound to the lists.
      if (CListGridImgTxtView.getPageIndex(this.owner) > 1)
      {
        try
        {
          ImageTextAdapter imageTextAdapter = (ImageTextAdapter)CListGridImgTxtView.getGridView(this.owner).getAdapter();
          imageTextAdapter.items = CListGridImgTxtView.getListItems(this.owner);
          imageTextAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
        CListGridImgTxtView.getGridView(this.owner).setAdapter(new ImageTextAdapter(this.owner, CListGridImgTxtView.getBaseActivity(this.owner)));
    }
    else if (CListGridImgTxtView.getListData(this.owner).gridItems.size() > 0)
    {
      for (GridImageItem gridItem : CListGridImgTxtView.getListData(this.owner).gridItems)
        CListGridImgTxtView.getGridItems(this.owner).add(gridItem);
      if (CListGridImgTxtView.getPageIndex(this.owner) > 1)
      {
        try
        {
          GridImageAdapter gridImageAdapter = (GridImageAdapter)CListGridImgTxtView.getGridView(this.owner).getAdapter();
          gridImageAdapter.items = CListGridImgTxtView.getGridItems(this.owner);
          gridImageAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
        CListGridImgTxtView.getGridView(this.owner).setAdapter(new GridImageAdapter(this.owner, CListGridImgTxtView.getBaseActivity(this.owner)));
    }
    // Loading is cleared before the callback and the dismiss, so a scroll during applyPageResult
    // can already start the next page.
    CListGridImgTxtView.setLoading(this.owner, false);
    CListGridImgTxtView.getBaseActivity(this.owner).applyPageResult(CListGridImgTxtView.getListData(this.owner));
    CListGridImgTxtView.getProgressDialog(this.owner).dismiss();
  }
}
