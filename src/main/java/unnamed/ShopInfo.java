package unnamed;

import java.io.Serializable;

/** A shop's own details: its location page, its home page's header and the seller block. */
public class ShopInfo implements Serializable {
    /**
     * Every string starts empty rather than null.
     */
    public String name = "";
    public String imageUrl = "";
    public String businessHours = "";
    public String description = "";
    public String address = "";
    public String phone = "";
    public String webUrl = "";
    public String notice = "";
    /** 1: the shop gives a discount. */
    public int discountType;
}
