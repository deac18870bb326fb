/*
 * On a click, asks the map view's mapController to refresh; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CListGMapView;

public final class RefreshClickListener
  implements View.OnClickListener
{
  private CListGMapView view;

  public RefreshClickListener(CListGMapView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    this.view.mapController.refresh();
  }
}
