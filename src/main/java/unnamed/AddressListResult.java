package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's receiver addresses (DefaultReceiver is the same thing); it travels as "ReceiverInfo". */
public class AddressListResult implements Serializable {
    public StatusResult status;
    public boolean hasItems;
    public ArrayList<ReceiverInfo> list = new ArrayList<ReceiverInfo>();

    public AddressListResult(DocumentResult doc) {
        doc.bind(this);
        // The fields are bound first; the status is then read from the StatusInfo field.
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
