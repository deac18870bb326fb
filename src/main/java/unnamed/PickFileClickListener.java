/*
 * On click, opens FileListActivity with isExtends set to true, started for a result from the
 * view's base activity with request code 3 so the chosen file returns there.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.FileListActivity;
import cn.ralrotra.client3475370.view.ActionView;

public final class PickFileClickListener implements View.OnClickListener {
  private ActionView view;

  public PickFileClickListener(ActionView view) {
    this.view = view;
  }

  public final void onClick(View view) {
    Intent intent = new Intent(view.getContext(), FileListActivity.class);
    intent.putExtra("isExtends", true);
    ActionView.getBaseActivity(this.view).startActivityForResult(intent, 3);
  }
}
