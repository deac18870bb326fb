/*
 * Launches an action when a gallery item is tapped. The tapped position indexes the view's list
 * items. That item's action is passed to ActionLauncher with the view's activity: the one marked
 * default, or the first action when none is marked. Items with no actions, or a null action list,
 * do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3475370.view.CListGalleryView;

public final class GalleryItemClickListener
  implements AdapterView.OnItemClickListener
{
  private CListGalleryView view;

  public GalleryItemClickListener(CListGalleryView view)
  {
    this.view = view;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View clicked, int position, long id)
  {
    // Positions at or past the end are ignored: with 3 items, a tap reported at position 3 does
    // nothing.
    if ((CListGalleryView.getListItems(this.view).size() > 0) && (CListGalleryView.getListItems(this.view).size() > position))
    {
      ListItem listItem = (ListItem)CListGalleryView.getListItems(this.view).get(position);
      if ((listItem.actions != null) && (listItem.actions.size() > 0))
      {
        // prefer the action marked as default, else the first one
        ActionItem actionItem = listItem.actions.get(0);
        for (int i = 0; i < listItem.actions.size(); i++)
        {
          if (listItem.actions.get(i).isDefault)
          {
            actionItem = listItem.actions.get(i);
            break;
          }
        }
        if (actionItem != null)
          ActionLauncher.launch(CListGalleryView.getActivity(this.view), actionItem, null);
        return;
      }
    }
  }
}
