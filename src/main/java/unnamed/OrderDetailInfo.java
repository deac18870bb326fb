package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One order's detail: its goods, then a last row for the receiver and the shop. */
public class OrderDetailInfo implements Serializable {
    public StatusResult status;
    public ArrayList<OrderProductItem> items = new ArrayList<OrderProductItem>();
    /**
     * Receiver and shop default to empty values, not null.
     */
    public Receiver receiver = new Receiver();
    public ShopInfo shopInfo = new ShopInfo();

    public OrderDetailInfo(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
        // A blank item is appended after binding as the last row; its null product marks it as the
        // receiver and shop row.
        items.add(new OrderProductItem());
    }

    /** Who receives the order, and where. */
    public static class Receiver implements Serializable {
        public String name = "";
        public String phone = "";
        public String address = "";
    }

    /** The shop that sells it, and its current offer. */
    public static class ShopInfo implements Serializable {
        public String activityName = "";
        public String storeName = "";
    }
}
