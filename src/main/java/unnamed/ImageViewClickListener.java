/*
 * Opens ImageViewDialogActivity for a catalog entry when its image is clicked. It passes the
 * entry's sourceId as the SourceID extra and starts the activity from the view's base activity
 * rather than from the clicked view's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.ImageViewDialogActivity;
import cn.ralrotra.client3475370.view.ActionView;

public final class ImageViewClickListener implements View.OnClickListener {
  private ActionView view;
  private CatalogEntry item;

  public ImageViewClickListener(ActionView view, CatalogEntry item) {
    this.view = view;
    this.item = item;
  }

  public final void onClick(View view) {
    Intent intent = new Intent(ActionView.getBaseActivity(this.view),
        ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.item.sourceId);
    ActionView.getBaseActivity(this.view).startActivity(intent);
  }
}
