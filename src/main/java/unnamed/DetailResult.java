package unnamed;

import java.io.Serializable;

/** A shop's details, for the seller block of the goods detail page. */
public class DetailResult implements Serializable {
    public StatusResult status;
    public ShopInfo shopInfo;

    public DetailResult(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
