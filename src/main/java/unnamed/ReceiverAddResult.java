package unnamed;

import java.io.Serializable;

/** The answer of /weshop/user/WsReceiverAdd: the new address's id. */
public class ReceiverAddResult implements Serializable {
    public StatusResult status;
    /**
     * The id of the new address; 0 until bound.
     */
    public int receiverId;

    public ReceiverAddResult(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
