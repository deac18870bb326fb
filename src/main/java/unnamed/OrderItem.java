package unnamed;

import java.io.Serializable;

/** One good of an order: its picture, seller and ids, and who is paid for it. */
public class OrderItem implements Serializable {
    /**
     * Sent to the detail screen as OID.
     */
    public long orderId;
    public long itemId;
    public String imageUrl = "";
    public String sellerName = "";
    public int quantity;
    public long payeeUid;
    public long ownerUid;
}
