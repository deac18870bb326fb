package unnamed;

import java.io.Serializable;

/** One line of the cart: a good's SKU and its count; discount, stock and remark are display texts. */
public class CartItem implements Serializable {
    public long id;
    public long shopId;
    public String title = "";
    public String imageUrl = "";
    /**
     * price.amount must parse as a double, since CartItemAdapter multiplies it by count.
     */
    public Money price = new Money();
    public int count;
    public int stock;
    public String discount = "";
    public String remark = "";
    public boolean checked = true;
}
