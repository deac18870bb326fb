/*
 * CatalogSpinnerListener posts this to its view's handler when loading catalog options throws, so
 * the toast is made on that handler's thread with the view's base activity as the context.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.view.ActionView;

/**
 * Shows an exception's message as a long toast.
 */
final class ShowErrorRunnable implements Runnable {
  private CatalogSpinnerListener owner;
  private Exception exception;

  ShowErrorRunnable(CatalogSpinnerListener owner, Exception exception) {
    this.owner = owner;
    this.exception = exception;
  }

  public final void run() {
    Toast.makeText(ActionView.getBaseActivity(this.owner.view), this.exception.getMessage(), Toast.LENGTH_LONG)
        .show();
  }
}
