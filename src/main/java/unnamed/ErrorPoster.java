/*
 * Shows a web page's load error description as a long toast, using the context of the client's
 * content view.
 */
package unnamed;

import android.widget.Toast;

/** Shows a web page's load error. */
final class ErrorPoster implements Runnable {
    private final ContentWebViewClient client;
    private final String description;

    ErrorPoster(ContentWebViewClient client, String description) {
        this.client = client;
        this.description = description;
    }

    public final void run() {
        Toast.makeText(client.contentView.context, description, Toast.LENGTH_LONG).show();
    }
}
