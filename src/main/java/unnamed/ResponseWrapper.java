package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of a shop's goods. */
public class ResponseWrapper implements Serializable {
    public StatusResult status;
    public ArrayList<GoodsItem> items = new ArrayList<GoodsItem>();
    public Paging paging = new Paging();

    /**
     * Fields are bound from the document first, then status is built from the separate
     * "StatusInfo" node, overwriting whatever the bind put there.
     */
    public ResponseWrapper(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }

    /** A good in a shop's list; its action opens the good's detail. */
    public static class GoodsItem implements Serializable {
        public String title = "";
        public String picUrl = "";
        public String price = "";
        public ActionItem action;
    }
}
