package unnamed;

/**
 * One entry of a content view's back or forward history: a web address, or a page of the content
 * (its source id and NavID, and the text shown).
 */
public final class HistoryItem {
    /**
     * Fixed at construction. navId and text are set afterwards.
     */
    public final String url;
    public final boolean content;
    public final boolean orgUrl;
    /**
     * Both default to empty text, never null.
     */
    public String navId = "";
    public String text = "";

    public HistoryItem(String url, boolean content, boolean orgUrl) {
        this.url = url;
        this.content = content;
        this.orgUrl = orgUrl;
    }
}
