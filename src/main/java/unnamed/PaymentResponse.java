package unnamed;

import java.io.Serializable;

/** What the pay SDK needs: the order string, and the key that the payment's answer is checked with. */
public class PaymentResponse implements Serializable {
    public StatusResult status;
    public String orderInfo = "";
    public String publicKey = "";

    /**
     * The fields are bound first, then status is built from StatusInfo.
     */
    public PaymentResponse(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
