package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The checkout of cart lines (/weshop/order/WsOrderCartConfirm): its cart id, the lines by shop,
 * the default receiver, the notes link (action) and the identity that the submit repeats.
 */
public class CartCheckoutResult implements Serializable {
    public StatusResult status;
    public String cartId = "";
    public ActionItem action;
    public boolean hasReceiver;
    public ReceiverInfo receiver;
    /**
     * Kept as received so that the submit can send the same identity back.
     */
    public String orderIdentity = "";
    public ArrayList<CartShop> shops = new ArrayList<CartShop>();

    public CartCheckoutResult(DocumentResult doc) {
        // bind fills the fields first; status is then built from the StatusInfo field.
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
