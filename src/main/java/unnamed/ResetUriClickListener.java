/*
 * Clears the chosen file's URI and swaps the views back, showing the file picker again and hiding
 * the file info.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.ActionView;

public final class ResetUriClickListener implements View.OnClickListener {
  private ActionView view;

  public ResetUriClickListener(ActionView view) {
    this.view = view;
  }

  public final void onClick(View view) {
    ActionView.setFileUri(this.view, null);
    ActionView.getFilePickView(this.view).setVisibility(View.VISIBLE);
    ActionView.getFileInfoView(this.view).setVisibility(View.GONE);
  }
}
