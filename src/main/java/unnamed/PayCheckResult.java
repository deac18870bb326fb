package unnamed;

import java.io.Serializable;

/** The answer of /weshop/order/WsOrderPayCheck: whether the orders are paid. */
public class PayCheckResult implements Serializable {
    public StatusResult status;
    public boolean paid;

    /**
     * status is rebuilt from StatusInfo after bind, so it wins over any bound value.
     */
    public PayCheckResult(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
