package unnamed;

import java.io.Serializable;

/** A detail answer: its status, and a shop's details where the URL gives them (the seller's shop). */
public class DetailResult implements Serializable {
    public StatusResult status;
    public ShopInfo shopInfo;

    public DetailResult(DocumentResult doc) {
        doc.bind(this);
        // shopInfo stays null when the answer has no shopInfo key.
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
