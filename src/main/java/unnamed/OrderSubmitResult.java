package unnamed;

import java.io.Serializable;

/** The answer to a submit: here a posted comment, with the detail page's data as it now stands. */
public class OrderSubmitResult implements Serializable {
    public StatusResult status;
    public ReplyItem comment;
    public ItemDetailResult.Detail detail;

    public OrderSubmitResult(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
