package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The buy-now confirmation (/weshop/order/WsOrderConfirm): the SKU and count, its order items, the
 * coupons the buyer can use, the default receiver, the notes link (action), the delivery and the
 * identity that the submit repeats.
 */
public class OrderSubmitInfo implements Serializable {
    public StatusResult status;
    public SkuInfo skuInfo;
    public ArrayList<OrderItem> itemList = new ArrayList<OrderItem>();
    public ArrayList<CouponItem> couponList = new ArrayList<CouponItem>();
    public boolean hasReceiver;
    public ReceiverInfo receiver;
    public ActionItem action;
    /**
     * These start as empty strings rather than null, so text fields are set even when nothing
     * fills them.
     */
    public String deliver = "";
    public String orderIdentity = "";

    /** The good's SKU being bought. */
    public static class SkuInfo implements Serializable {
        public long itemId;
        public long skuId;
        public long shopId;
        public String title = "";
        public Money price = new Money();
        public int buyCount;
        public int stock;
    }

    /**
     * bind fills the public fields first. status is then built from the StatusInfo field, so it
     * replaces anything bind put there.
     */
    public OrderSubmitInfo(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
