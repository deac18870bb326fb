/*
 * Highlights the selected grid cell. It remembers the last selected view. Before marking a new
 * cell with the grid_item_selected color, it repaints the previous one with the stored color,
 * which is grid_item_background read from the view's resources.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListGridView;

public final class ItemSelectionListener
  implements AdapterView.OnItemSelectedListener
{
  private int highlightColor;
  private View selectedView;
  private CListGridView view;

  public ItemSelectionListener(CListGridView view)
  {
    this.view = view;
    this.highlightColor = 0;
    this.selectedView = null;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View selected, int position, long id)
  {
    try
    {
      // On the first selection there is no previous view and highlightColor is still 0; any
      // exception while recoloring is caught and ignored.
      if (this.selectedView != null)
        this.selectedView.setBackgroundColor(this.highlightColor);
      this.highlightColor = this.view.getResources().getColor(R.color.grid_item_background);
      this.selectedView = selected;
      selected.setBackgroundColor(selected.getResources().getColor(R.color.grid_item_selected));
      return;
    }
    catch (Exception e)
    {
    }
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent)
  {
    // The last selected view gets the stored color back, but the field still points at it, so a
    // later selection repaints it again.
    if (this.selectedView != null)
      this.selectedView.setBackgroundColor(this.highlightColor);
  }
}
