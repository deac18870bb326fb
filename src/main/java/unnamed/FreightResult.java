package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The freight of each shop of a cart for the receiver's city. */
public class FreightResult implements Serializable {
    public StatusResult status;
    public ArrayList<FreightItem> items = new ArrayList<FreightItem>();

    public FreightResult(DocumentResult doc) {
        doc.bind(this);
        // Set after bind, so status is always the one built from "StatusInfo" and never null.
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
