package unnamed;

import java.io.Serializable;

/** The answer to a shake (/content/Shake): the item that it brought. */
public final class ShakeResult implements Serializable {
    public StatusResult status;
    public ListItem item = new ListItem();

    /**
     * Status is read from "StatusInfo" after the bind, so it overwrites any bound status.
     */
    public ShakeResult(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
