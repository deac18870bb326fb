package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralrotra.client3475370.view.ActionView;

/**
 * Only OK results are handled; before the view is initialized the result is stored and
 * replayed once setup completes.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
  private ActionView view;

  public ActivityResultHandler(ActionView actionView) {
    this.view = actionView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode,
      Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      if (!ActionView.isInitialized(this.view)) {
        ActionView.setPendingRequestCode(this.view, requestCode);
        ActionView.setPendingResultCode(this.view, resultCode);
        ActionView.setPendingData(this.view, data);
        ActionView.setHasPendingResult(this.view, true);
      } else {
        ActionView.setHasPendingResult(this.view, false);
        this.view.handleActivityResult(requestCode, resultCode, data);
      }
    }
  }
}
