package unnamed;

import java.io.Serializable;

/** A row of the nearby shops; its id is the location id of its detail. */
public class ShopItem implements Serializable {
    /**
     * Used as the location id when the shop's detail is opened.
     */
    public int id;
    public String imageUrl = "";
    public String name = "";
    public String businessHours = "";
    public String distance = "";
    /** 1: the shop gives a discount. */
    public int discountType;
}
