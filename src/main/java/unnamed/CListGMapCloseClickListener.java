/*
 * Closes the map screen on a click by calling finish on the CListGMapView it was built with.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CListGMapView;

public final class CListGMapCloseClickListener
  implements View.OnClickListener
{
  private CListGMapView view;

  public CListGMapCloseClickListener(CListGMapView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    this.view.finish();
  }
}
