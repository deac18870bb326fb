package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One shop of a cart checkout: its goods, the coupons it takes, and the freight for the receiver. */
public class CartShop implements Serializable {
    public long shopId;
    public long sellerId;
    public String shopName = "";
    public String freightText = "";
    /**
     * Freight text and value are display strings, shown as given and never parsed here.
     */
    public String freightValue = "";
    public ArrayList<CartItem> items = new ArrayList<CartItem>();
    public ArrayList<CartCoupon> coupons = new ArrayList<CartCoupon>();
}
