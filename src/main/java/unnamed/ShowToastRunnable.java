/*
 * CatalogSpinnerListener posts this when the catalog response reports failure, so the status
 * message is toasted from the view's handler with its base activity as the context.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.view.ActionView;

/**
 * Shows a server error message as a long toast.
 */
final class ShowToastRunnable implements Runnable {
  private CatalogSpinnerListener owner;
  private String message;

  ShowToastRunnable(CatalogSpinnerListener owner, String message) {
    this.owner = owner;
    this.message = message;
  }

  public final void run() {
    Toast.makeText(ActionView.getBaseActivity(this.owner.view), this.message, Toast.LENGTH_LONG).show();
  }
}
