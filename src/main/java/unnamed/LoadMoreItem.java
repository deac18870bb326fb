package unnamed;

/** The last row of a reply tab while it has more pages. */
public class LoadMoreItem {
    private final String text;

    public LoadMoreItem(String text) {
        this.text = text;
    }

    public String toString() {
        return text;
    }
}
