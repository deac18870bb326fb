package unnamed;

/** The "load more" row at the end of a list, while a next page remains. */
public final class LoadMoreItem {
    public final String text;

    public LoadMoreItem(String text) {
        this.text = text;
    }

    /**
     * Lets an adapter that draws rows with toString show the text.
     */
    public String toString() {
        return text;
    }
}
