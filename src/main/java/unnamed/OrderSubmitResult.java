package unnamed;

import java.io.Serializable;

/**
 * The answer of /weshop/order/WsOrderSubmit: the new order, and whether it waits for payment; and
 * of a comment's post: the comment, with the detail page's data as it now stands.
 */
public class OrderSubmitResult implements Serializable {
    public StatusResult status;
    public boolean needPay;
    public long tradeId;
    public String payTypes = "";
    public ReplyItem comment;
    public ItemDetailResult.Detail detail;

    /**
     * The order matters: bind first, then status from StatusInfo, which overrides any status that
     * bind set.
     */
    public OrderSubmitResult(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
