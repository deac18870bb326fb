package unnamed;

import java.io.Serializable;

/** The price of a buy-now order (ApiClient.calculatePrice): the shop's discount and the freight. */
public class PriceResult implements Serializable {
    public StatusResult status;
    /**
     * discountInfo starts non-null, but freightInfo and both Money values may stay null, so
     * readers check each one.
     */
    public Discount discountInfo = new Discount();
    public Freight freightInfo;

    /** How many discounts apply, and their sum. */
    public static class Discount implements Serializable {
        public int count;
        public Money value;
    }

    public static class Freight implements Serializable {
        public Money fee;
    }

    public PriceResult(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
