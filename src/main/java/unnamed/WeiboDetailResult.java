package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of a weibo's replies in one tab (ApiClient.loadDetail). */
public class WeiboDetailResult implements Serializable {
    public StatusResult status;
    public Content content = new Content();
    public Paging paging = new Paging();

    /**
     * content and paging are created before binding; status is then read from the "StatusInfo"
     * field.
     */
    public WeiboDetailResult(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }

    public static class Content implements Serializable {
        public Replies replies = new Replies();
    }

    public static class Replies implements Serializable {
        public ArrayList<WeiboListItem> items = new ArrayList<WeiboListItem>();
        /** Set while there is a next page. */
        public String next;
    }

    public static class Paging implements Serializable {
        public int page;
    }
}
