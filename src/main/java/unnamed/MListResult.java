package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of a simple list (/module/MListData); paging may be absent. */
public final class MListResult implements Serializable {
    public StatusResult status;
    public ArrayList<MListItem> items = new ArrayList<MListItem>();
    /**
     * Null when the answer has no paging, unlike items, which starts empty.
     */
    public Paging paging;

    public MListResult(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }

    public static final class Paging implements Serializable {
        public int page;
        public int pageCount;
    }
}
