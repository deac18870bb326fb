package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.ActionView;

/**
 * Clears the chosen photo, empties the preview and hides its clear button.
 */
public final class RemovePhotoClickListener implements View.OnClickListener {
  private ActionView view;

  public RemovePhotoClickListener(ActionView view) {
    this.view = view;
  }

  public final void onClick(View view) {
    ActionView.setPhotoUri(this.view, null);
    ActionView.getPhotoPreview(this.view).imageView.setImageBitmap(null);
    ActionView.getPhotoPreview(this.view).clearButton.setVisibility(View.GONE);
  }
}
