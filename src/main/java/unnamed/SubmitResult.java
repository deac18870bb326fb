/*
 * Binds the answer document onto its fields, then builds status from the StatusInfo node. tids
 * stays a single comma-separated string.
 */
package unnamed;

import java.io.Serializable;

/** The answer of /weshop/order/WsOrderCartSubmit: the new orders' ids, "1001,1002". */
public class SubmitResult implements Serializable {
    public StatusResult status;
    public boolean needPay;
    public String tids = "";
    public String payTypeList = "";

    public SubmitResult(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
