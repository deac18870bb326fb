package unnamed;

/** A page in a web view's history. */
public final class HistoryItem {
    public String url;

    public HistoryItem(String url, boolean reload, boolean visited) {
        this.url = url;
    }
}
