package unnamed;

import java.io.Serializable;

/** A status-only answer of a detail URL. */
public class DetailResult implements Serializable {
    public StatusResult status;

    public DetailResult(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
