package unnamed;

import android.content.DialogInterface;

/**
 * The OK of the "UnionPay plugin missing" prompt: installs the plugin.
 */
final class PayPromptConfirmListener implements DialogInterface.OnClickListener {
  private PayTask task;

  PayPromptConfirmListener(final PayTask task) {
    this.task = task;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    // The which argument is ignored, so this listener belongs only on the OK button.
    OrderStatusChecker.installPlugin(this.task.activity);
  }
}
