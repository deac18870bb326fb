package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of the order detail: one good (product is the action that opens it), or, with no product,
 * the row of the order's receiver and shop.
 */
public class OrderProductItem implements Serializable {
    /**
     * Null marks the receiver and shop row; its other fields keep their defaults.
     */
    public ActionItem product;
    public String imageUrl = "";
    public String property = "";
    public String productName = "";
    public String specName = "";
    public Price price = new Price();
    public int amount;
    /**
     * Empty by default; the first-action listeners need at least one.
     */
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    /** The price as shown. */
    public static class Price implements Serializable {
        public String text = "";

        public String getText() {
            return text;
        }
    }
}
