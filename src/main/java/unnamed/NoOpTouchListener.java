/*
 * Touch listener that ignores the grid view it is given and returns false, so no touch is ever
 * consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3475370.view.CListGridView;

public final class NoOpTouchListener
  implements View.OnTouchListener
{
  public NoOpTouchListener(CListGridView view)
  {
  }

  @Override
  public final boolean onTouch(View touched, MotionEvent event)
  {
    return false;
  }
}
