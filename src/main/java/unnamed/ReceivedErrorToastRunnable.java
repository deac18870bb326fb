/*
 * Shows the captured message as a long toast, using the context held by the client's web view. The
 * client and the message are fixed when the runnable is created.
 */
package unnamed;

import android.widget.Toast;

/** Shows the in-app browser's load error. */
final class ReceivedErrorToastRunnable implements Runnable {
    private InnerWebViewClient client;
    private String message;

    ReceivedErrorToastRunnable(InnerWebViewClient client, String message) {
        this.client = client;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(client.webView.context, message, Toast.LENGTH_LONG).show();
    }
}
