/*
 * On refresh, sets the activity title from a loaded result, and leaves the title as it is when the
 * result has no title.
 */
package unnamed;

import cn.ralrotra.client3475370.view.ActionView;

public final class ActionResultCallback implements DataCallback {
  private ActionView view;
  private ShareResult result;

  public ActionResultCallback(ActionView view, ShareResult result) {
    this.view = view;
    this.result = result;
  }

  @Override
  public final void onRefresh() {
    if (result.title != null)
      ActionView.getBaseActivity(this.view).setTitleText(result.title, null);
  }
}
