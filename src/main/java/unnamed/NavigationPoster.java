package unnamed;

/** Shows the loading dialog while a "reload:" link loads its page. */
final class NavigationPoster implements Runnable {
    private final ContentWebViewClient client;

    NavigationPoster(ContentWebViewClient client) {
        this.client = client;
    }

    /**
     * Dialogs must be shown on the UI thread, so run it there.
     */
    public final void run() {
        client.contentView.progressDialog.show();
    }
}
