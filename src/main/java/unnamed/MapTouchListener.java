/*
 * Forwards every touch on the map view to mapController.handleTouch and returns false, so the
 * touch is not consumed and normal handling continues.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3475370.view.CListGMapView;

public final class MapTouchListener
  implements View.OnTouchListener
{
  private CListGMapView view;

  public MapTouchListener(CListGMapView view)
  {
    this.view = view;
  }

  @Override
  public final boolean onTouch(View touched, MotionEvent event)
  {
    this.view.mapController.handleTouch();
    return false;
  }
}
