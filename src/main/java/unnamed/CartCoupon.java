package unnamed;

import java.io.Serializable;

/** A coupon that a checkout's shop takes; couponValue is what it takes off (-1: none). */
public class CartCoupon implements Serializable {
    public long couponId;
    public String title = "";
    public int couponValue = -1;
    /**
     * When one coupon is checked, CartShopAdapter clears the others of the same shop.
     */
    public boolean selected;
}
