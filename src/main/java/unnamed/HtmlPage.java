package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A content page (ApiClient.getContentShow): an article, a weibo, a person or a commodity. The
 * "HtmlPageInfo" extra of BaseActivity.
 */
public class HtmlPage implements Serializable {
    public StatusResult status;
    public String title = "";
    /** The actions that the page's "action:N" links open. */
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    /** The page's HTML; for a commodity, its DetailResponse as JSON text. */
    public Content content = new Content();
    public Person person = new Person();
    /** The pages of the article under its NavID. */
    public int pageCount = 1;
    /** The article's original web address, "" when it has none. */
    public String orgUrl = "";
    /** A weibo's two reply tabs: title and parameter. */
    public ArrayList<ActionItem> tabs = new ArrayList<ActionItem>();

    public HtmlPage(DocumentResult doc) {
        doc.bind(this);
        // Built after bind, so status is never null once construction is done.
        status = new StatusResult(doc.getField("StatusInfo"));
    }

    public static class Content implements Serializable {
        /**
         * Stays empty text when the page has no HTML.
         */
        public String html = "";
    }

    public static class Person implements Serializable {
        public String name = "";
    }
}
