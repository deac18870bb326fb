/*
 * Binds a server document into a page of orders, then builds its status from the StatusInfo field.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of the user's orders (ApiClient.fetchOrderList). */
public class OrderData implements Serializable {
    public StatusResult status;
    public ArrayList<OrderInfo> orders = new ArrayList<OrderInfo>();

    public OrderData(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
