/*
 * Wraps a cart-list answer: bind fills cartItems from the document, then status is built from its
 * StatusInfo field.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The shop user's cart (/weshop/cart/WsCartList). */
public class CartListResult implements Serializable {
    public StatusResult status;
    public ArrayList<CartItem> cartItems = new ArrayList<CartItem>();

    public CartListResult(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
