package unnamed;

/** The buyer's note to one seller of a cart checkout. */
public class CartComment {
    public long sellerId;
    /**
     * Starts empty rather than null, so the shop row can show it as is.
     */
    public String comment = "";
}
